/*
 * Stand-in for the site search API (search/getfacets, search/query, search/typeahead,
 * search/getphysician, search/getlocation), the event search API (eventsearchapi/eventsearchdetails)
 * and the labor-and-delivery content API (globalsearchapi/getlaboranddelivery). Answers from the
 * providers, locations, services, articles and events of data.json: term matching, facet
 * filters, distance from the caller's position, sorting and paging.
 */
package org.galmero.standin;

import static org.galmero.standin.StandInServer.arr;
import static org.galmero.standin.StandInServer.list;
import static org.galmero.standin.StandInServer.obj;
import static org.galmero.standin.StandInServer.str;
import static org.galmero.standin.StandInServer.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.galmero.standin.StandInServer.HttpError;
import org.galmero.standin.StandInServer.Request;
import org.galmero.standin.StandInServer.Response;

final class SearchApis implements StandInServer.Api {

    private static final Set<String> STOP_WORDS = Set.of("a", "an", "the", "and", "of", "in", "for", "near", "me", "dr", "doctor", "doctors");
    private static final DateTimeFormatter SITE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter LABEL_TIME = DateTimeFormatter.ofPattern("EEEE, MMMM d, h:mm a", Locale.US);

    private final JsonObject data;
    private final Map<String, JsonObject> locations = new LinkedHashMap<>();
    private final Map<String, JsonObject> services = new LinkedHashMap<>();

    /** A searchable record of one facet, with the fields its filters and sorting read. */
    private static final class Doc {
        String facet;
        String id;
        String name;
        String text;
        JsonObject source;
        Map<String, List<String>> fields = new LinkedHashMap<>();
        List<double[]> geo = new ArrayList<>();
        String sortDate;
        int score;
        Double distance;
    }

    SearchApis(JsonObject data) {
        this.data = data;
        arr(data, "locations").forEach(l -> locations.put(str(l.getAsJsonObject(), "id"), l.getAsJsonObject()));
        arr(data, "services").forEach(s -> services.put(str(s.getAsJsonObject(), "id"), s.getAsJsonObject()));
    }

    @Override
    public Response handle(Request request) {
        switch (request.path) {
            case "search/getfacets":
                return Response.ok(facets());
            case "search/query":
                return Response.ok(query(request, request.json()));
            case "search/typeahead":
                return Response.ok(typeAhead(request.json()));
            case "search/getphysician":
                return Response.ok(physician(find("Providers", request.param("physicianUrl"), "physicianUrl")));
            case "search/getlocation":
                return Response.ok(location(find("Locations", request.param("locationUrl"), "locationUrl")));
            case "eventsearchapi/eventsearchdetails":
                return Response.ok(eventDetails(request));
            case "globalsearchapi/getlaboranddelivery":
                return Response.ok(laborAndDelivery());
            default:
                return null;
        }
    }

    // ---- documents ----

    private List<Doc> docs(String facet) {
        List<Doc> docs = new ArrayList<>();
        if (facet.isEmpty() || facet.equals("Providers")) {
            for (JsonElement e : arr(data, "providers")) {
                JsonObject p = e.getAsJsonObject();
                Doc doc = doc("Providers", p, providerName(p));
                doc.fields.put("Specialty", list(arr(p, "specialties")));
                doc.fields.put("Gender", List.of(str(p, "gender")));
                doc.fields.put("Languages", list(arr(p, "languages")));
                List<String> cities = new ArrayList<>();
                for (String locationId : list(arr(p, "locations"))) {
                    JsonObject l = locations.get(locationId);
                    cities.add(str(l, "city"));
                    doc.geo.add(new double[]{l.get("lat").getAsDouble(), l.get("lon").getAsDouble()});
                }
                doc.fields.put("City", cities);
                doc.text = String.join(" ", doc.name, String.join(" ", list(arr(p, "specialties"))),
                        String.join(" ", list(arr(p, "profession"))), String.join(" ", cities));
                docs.add(doc);
            }
        }
        if (facet.isEmpty() || facet.equals("Locations")) {
            for (JsonObject l : locations.values()) {
                Doc doc = doc("Locations", l, str(l, "name"));
                doc.fields.put("Other Locations", list(arr(l, "types")));
                doc.fields.put("City", List.of(str(l, "city")));
                doc.geo.add(new double[]{l.get("lat").getAsDouble(), l.get("lon").getAsDouble()});
                List<String> serviceNames = new ArrayList<>();
                list(arr(l, "services")).forEach(id -> serviceNames.add(str(services.get(id), "name")));
                doc.text = String.join(" ", doc.name, String.join(" ", list(arr(l, "types"))), str(l, "city"), str(l, "zip"),
                        String.join(" ", serviceNames));
                docs.add(doc);
            }
        }
        if (facet.isEmpty() || facet.equals("Services")) {
            for (JsonObject s : services.values()) {
                Doc doc = doc("Services", s, str(s, "name"));
                doc.text = String.join(" ", doc.name, String.join(" ", list(arr(s, "tags"))), str(s, "summary"));
                docs.add(doc);
            }
        }
        if (facet.isEmpty() || facet.equals("Articles")) {
            for (JsonElement e : arr(data, "articles")) {
                JsonObject a = e.getAsJsonObject();
                Doc doc = doc("Articles", a, str(a, "title"));
                doc.fields.put("Category", List.of(str(a, "category")));
                doc.sortDate = str(a, "publishDate");
                doc.text = String.join(" ", doc.name, str(a, "subTitle"), str(a, "category"), String.join(" ", list(arr(a, "tags"))));
                docs.add(doc);
            }
        }
        if (facet.isEmpty() || facet.equals("Events")) {
            for (JsonElement e : arr(data, "events")) {
                JsonObject ev = e.getAsJsonObject();
                Doc doc = doc("Events", ev, str(ev, "title"));
                doc.fields.put("Category", List.of(str(ev, "category")));
                doc.sortDate = eventStart(ev).format(SITE_TIME);
                JsonObject l = locations.get(str(ev, "locationId"));
                if (l != null) {
                    doc.geo.add(new double[]{l.get("lat").getAsDouble(), l.get("lon").getAsDouble()});
                }
                doc.text = String.join(" ", doc.name, str(ev, "category"), String.join(" ", list(arr(ev, "subCategory"))),
                        str(ev, "description"));
                docs.add(doc);
            }
        }
        return docs;
    }

    private static Doc doc(String facet, JsonObject source, String name) {
        Doc doc = new Doc();
        doc.facet = facet;
        doc.id = str(source, "id");
        doc.name = name;
        doc.source = source;
        return doc;
    }

    private static String providerName(JsonObject p) {
        return str(p, "firstName") + " " + str(p, "lastName") + ", " + String.join(", ", list(arr(p, "degree")));
    }

    private static List<String> terms(String query) {
        List<String> terms = new ArrayList<>();
        if (query == null) {
            return terms;
        }
        for (String term : query.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!term.isEmpty() && !STOP_WORDS.contains(term)) {
                terms.add(term);
            }
        }
        return terms;
    }

    /** Every term must occur in the document; terms in its name count double. Returns -1 for no match. */
    private static int score(Doc doc, List<String> terms) {
        String name = doc.name.toLowerCase(Locale.ROOT);
        String text = doc.text.toLowerCase(Locale.ROOT);
        int score = 0;
        for (String term : terms) {
            if (name.contains(term)) {
                score += 2;
            } else if (text.contains(term)) {
                score += 1;
            } else {
                return -1;
            }
        }
        return score;
    }

    /** The caller's position: latitude/longitude, else a ZIP code or city of a location named in near/near2. */
    private double[] origin(JsonObject q) {
        if (q.has("latitude") && !q.get("latitude").isJsonNull() && q.has("longitude") && !q.get("longitude").isJsonNull()) {
            return new double[]{q.get("latitude").getAsDouble(), q.get("longitude").getAsDouble()};
        }
        for (String key : new String[]{"near", "near2"}) {
            String near = str(q, key);
            if (near == null || near.isBlank()) {
                continue;
            }
            String place = near.trim().toLowerCase(Locale.ROOT);
            for (JsonObject l : locations.values()) {
                if (place.contains(str(l, "zip")) || place.startsWith(str(l, "city").toLowerCase(Locale.ROOT))) {
                    return new double[]{l.get("lat").getAsDouble(), l.get("lon").getAsDouble()};
                }
            }
        }
        // A place this search doesn't know leaves the results unsorted by distance.
        return null;
    }

    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    private List<Doc> search(JsonObject q) {
        String facet = str(q, "facet", "");
        if (!facet.isEmpty() && arr(data, "facets").asList().stream().noneMatch(f -> facet.equals(str(f.getAsJsonObject(), "name")))) {
            throw new HttpError(400, "Unknown facet: " + facet);
        }
        List<String> terms = terms(str(q, "q"));
        double[] origin = origin(q);
        Double within = q.has("distance") && !q.get("distance").isJsonNull() ? q.get("distance").getAsDouble() : null;
        Set<String> excluded = new LinkedHashSet<>(list(arr(q, "excludeIds")));
        List<Doc> found = new ArrayList<>();
        for (Doc doc : docs(facet)) {
            doc.score = score(doc, terms);
            if (doc.score < 0 || excluded.contains(doc.id) || !passesFilters(doc, arr(q, "filters"))) {
                continue;
            }
            if (origin != null && !doc.geo.isEmpty()) {
                doc.distance = doc.geo.stream().mapToDouble(g -> miles(origin[0], origin[1], g[0], g[1])).min().getAsDouble();
            }
            if (within != null && origin != null && (doc.distance == null || doc.distance > within)) {
                continue;
            }
            found.add(doc);
        }
        found.sort(order(q, origin != null));
        return found;
    }

    private static boolean passesFilters(Doc doc, JsonArray filters) {
        for (JsonElement e : filters) {
            JsonObject filter = e.getAsJsonObject();
            List<String> wanted = list(arr(filter, "values"));
            List<String> have = doc.fields.get(str(filter, "key"));
            // A filter on a field this kind of record doesn't have leaves it in.
            if (have == null || wanted.isEmpty()) {
                continue;
            }
            if (have.stream().noneMatch(value -> wanted.stream().anyMatch(value::equalsIgnoreCase))) {
                return false;
            }
        }
        return true;
    }

    private static Comparator<Doc> order(JsonObject q, boolean hasOrigin) {
        String field = str(q, "sortField", "").toLowerCase(Locale.ROOT);
        Comparator<Doc> byName = Comparator.comparing(d -> d.name.toLowerCase(Locale.ROOT));
        Comparator<Doc> byDistance = Comparator.comparing(d -> d.distance == null ? Double.MAX_VALUE : d.distance);
        Comparator<Doc> comparator;
        switch (field) {
            case "name":
            case "lastname":
                comparator = Comparator.comparing((Doc d) -> str(d.source, "lastName", d.name).toLowerCase(Locale.ROOT));
                break;
            case "distance":
                comparator = byDistance;
                break;
            case "date":
            case "publishdate":
            case "start":
                comparator = Comparator.comparing(d -> d.sortDate == null ? "" : d.sortDate);
                break;
            default:
                comparator = hasOrigin ? byDistance : Comparator.comparing((Doc d) -> -d.score);
        }
        if ("desc".equalsIgnoreCase(str(q, "sortOrder"))) {
            comparator = comparator.reversed();
        }
        return comparator.thenComparing(byName);
    }

    // ---- endpoints ----

    private JsonArray facets() {
        JsonArray facets = new JsonArray();
        for (JsonElement e : arr(data, "facets")) {
            JsonObject facet = e.getAsJsonObject();
            JsonArray filters = new JsonArray();
            for (String key : list(arr(facet, "filterKeys"))) {
                Set<String> values = new java.util.TreeSet<>();
                docs(str(facet, "name")).forEach(d -> values.addAll(d.fields.getOrDefault(key, List.of())));
                filters.add(obj("key", key, "headers", new JsonArray(), "values", strings(values)));
            }
            facets.add(obj("description", str(facet, "description"), "filters", filters, "name", str(facet, "name"),
                    "order", facet.get("order").getAsInt(), "uri", str(facet, "uri")));
        }
        return facets;
    }

    private JsonObject query(Request request, JsonObject q) {
        long started = System.currentTimeMillis();
        int skip = q.has("skip") && !q.get("skip").isJsonNull() ? q.get("skip").getAsInt() : 0;
        int take = q.has("take") && !q.get("take").isJsonNull() ? q.get("take").getAsInt() : 10;
        if (skip < 0 || take < 0) {
            throw new HttpError(400, "skip and take must not be negative");
        }
        boolean global = q.has("searchMode") && !q.get("searchMode").isJsonNull() && q.get("searchMode").getAsInt() == 3;
        List<Doc> found = search(q);
        List<Doc> page = found.subList(Math.min(skip, found.size()), Math.min(skip + take, found.size()));
        JsonArray items = new JsonArray();
        JsonArray geo = new JsonArray();
        for (int i = 0; i < page.size(); i++) {
            Doc doc = page.get(i);
            items.add(global ? card(doc) : item(doc));
            if (doc.distance != null) {
                double[] o = origin(q);
                for (int g = 0; g < doc.geo.size(); g++) {
                    double[] point = doc.geo.get(g);
                    geo.add(obj("distance", miles(o[0], o[1], point[0], point[1]), "geoIndex", g, "lat", point[0],
                            "lon", point[1], "matchingItemIndex", i));
                }
            }
        }
        return obj("matchingItems", items, "matchingGeo", geo, "serverTime", System.currentTimeMillis() - started,
                "numFound", found.size(), "hasMore", skip + page.size() < found.size());
    }

    private JsonObject typeAhead(JsonObject q) {
        long started = System.currentTimeMillis();
        int take = q.has("take") && !q.get("take").isJsonNull() ? q.get("take").getAsInt() : 5;
        List<String> terms = terms(str(q, "q"));
        Map<String, Map<String, JsonObject>> groups = new LinkedHashMap<>();
        for (String group : new String[]{"Providers", "Specialties", "Locations", "Services"}) {
            groups.put(group, new LinkedHashMap<>());
        }
        int total = 0;
        for (Doc doc : docs("")) {
            if (doc.facet.equals("Providers")) {
                if (prefixMatch(doc.name, terms)) {
                    groups.get("Providers").put(doc.id, typeAheadItem(doc.id, doc.name, str(doc.source, "url")));
                }
                for (String specialty : doc.fields.get("Specialty")) {
                    if (prefixMatch(specialty, terms)) {
                        groups.get("Specialties").put(specialty, typeAheadItem(specialty, specialty, null));
                    }
                }
            } else if ((doc.facet.equals("Locations") || doc.facet.equals("Services")) && prefixMatch(doc.name, terms)) {
                groups.get(doc.facet).put(doc.id, typeAheadItem(doc.id, doc.name, str(doc.source, "url")));
            }
        }
        JsonArray items = new JsonArray();
        boolean hasMore = false;
        for (Map.Entry<String, Map<String, JsonObject>> group : groups.entrySet()) {
            List<JsonObject> values = new ArrayList<>(group.getValue().values());
            total += values.size();
            hasMore |= values.size() > take;
            if (!values.isEmpty()) {
                JsonArray groupItems = new JsonArray();
                values.stream().limit(take).forEach(groupItems::add);
                items.add(obj("GroupName", group.getKey(), "Items", groupItems));
            }
        }
        return obj("matchingItems", items, "matchingGeo", new JsonArray(), "hasMore", hasMore, "numFound", total,
                "serverTime", System.currentTimeMillis() - started);
    }

    private static boolean prefixMatch(String name, List<String> terms) {
        if (terms.isEmpty()) {
            return false;
        }
        List<String> words = List.of(name.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"));
        return terms.stream().allMatch(term -> words.stream().anyMatch(word -> word.startsWith(term)));
    }

    private static JsonObject typeAheadItem(String id, String name, String url) {
        return obj("Id", id, "IsLinkable", url != null, "Name", name, "URL", url == null ? "" : url);
    }

    /** The record of a facet whose page URL is url (a path, or a full URL ending in it). */
    private Doc find(String facet, String url, String param) {
        if (url == null || url.isBlank()) {
            throw new HttpError(400, param + " is required");
        }
        String path = url.replaceFirst("^https?://[^/]+", "").replaceFirst("[?#].*$", "").replaceFirst("/$", "");
        for (Doc doc : docs(facet)) {
            if (str(doc.source, "url").equalsIgnoreCase(path)) {
                return doc;
            }
        }
        throw new HttpError(404, "Nothing found at " + url);
    }

    // ---- item shapes ----

    private static JsonObject image(String path, String alt) {
        return obj("ImageAlt", alt, "ImagePath", path, "ImageTitle", alt);
    }

    private static JsonObject camelImage(String path, String alt) {
        return obj("imageAlt", alt, "imagePath", path, "imageTitle", alt);
    }

    private JsonObject hours(JsonObject location, boolean camel) {
        JsonObject hours = new JsonObject();
        JsonObject given = location.has("hours") ? location.getAsJsonObject("hours") : null;
        for (String day : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
            String value = given != null ? str(given, day) : "Open 24 hours";
            hours.addProperty(camel ? day.toLowerCase(Locale.ROOT) : day, value);
        }
        return hours;
    }

    private static String cityLine(JsonObject l) {
        return str(l, "city") + ", " + str(l, "state") + " " + str(l, "zip");
    }

    private static String street(JsonObject l) {
        String address2 = str(l, "address2", "");
        return str(l, "address") + (address2.isEmpty() ? "" : ", " + address2);
    }

    private JsonObject card(Doc doc) {
        JsonObject s = doc.source;
        String subtitle;
        String url = str(s, "url");
        String image;
        switch (doc.facet) {
            case "Providers":
                subtitle = str(s, "specialty");
                image = str(s, "photo");
                break;
            case "Locations":
                subtitle = street(s) + ", " + cityLine(s);
                image = str(s, "image");
                break;
            case "Events":
                subtitle = eventStart(s).format(LABEL_TIME);
                url = "/events/" + doc.id;
                image = "/-/media/events/" + doc.id + ".jpg";
                break;
            case "Articles":
                subtitle = str(s, "subTitle");
                image = str(s, "image");
                break;
            default:
                subtitle = str(s, "summary");
                image = str(s, "image");
        }
        return obj("Distance", doc.distance, "ItemDisplayName", doc.name, "ItemID", doc.id, "ItemName", doc.name,
                "ItemType", doc.facet.substring(0, doc.facet.length() - 1), "LinkText", "Learn more", "LinkUrl", url,
                "MetaDescription", subtitle, "OverlineText", doc.facet, "Subtitle", subtitle, "SupplimentalText", "",
                "ThumbnailImage", image(image, doc.name), "Title", doc.name);
    }

    private JsonObject item(Doc doc) {
        switch (doc.facet) {
            case "Providers":
                return providerItem(doc);
            case "Locations":
                return locationItem(doc);
            case "Articles":
                return articleItem(doc);
            case "Events":
                return eventItem(doc);
            default:
                JsonObject s = doc.source;
                return obj("ItemID", doc.id, "Name", doc.name, "Content", str(s, "summary"), "Tags", arr(s, "tags"),
                        "ContentTaxonomyTags", arr(s, "tags"), "GlobalSearchCard", card(doc));
        }
    }

    private boolean bookable(JsonObject p) {
        return p.get("online").getAsBoolean() && arr(p, "schedule").size() > 0;
    }

    /** Whether the provider is booked through MyChart: as the data says, else whenever the provider books online. */
    private static boolean myChartScheduling(JsonObject p) {
        return p.has("myChartScheduling") ? p.get("myChartScheduling").getAsBoolean() : p.get("online").getAsBoolean();
    }

    private static String visitTypeIds(JsonObject p) {
        List<String> ids = new ArrayList<>();
        arr(p, "visitTypes").forEach(v -> ids.add(str(v.getAsJsonObject(), "id")));
        return String.join(",", ids);
    }

    private static JsonArray visitTypes(JsonObject p, boolean camel) {
        JsonArray types = new JsonArray();
        for (JsonElement e : arr(p, "visitTypes")) {
            JsonObject v = e.getAsJsonObject();
            types.add(camel
                    ? obj("id", v.get("id").getAsInt(), "type", str(v, "type"), "slotBlockType", str(v, "slotBlockType"),
                    "priority", v.get("priority").getAsInt(), "category", str(v, "category"), "providerIdType", "NPI")
                    : obj("ID", v.get("id").getAsInt(), "Type", str(v, "type"), "SlotBlockType", str(v, "slotBlockType"),
                    "Priority", v.get("priority").getAsInt(), "Category", str(v, "category"), "ProviderIdType", "NPI"));
        }
        return types;
    }

    private static JsonArray chips(JsonObject p, boolean camel) {
        JsonArray chips = new JsonArray();
        if (arr(p, "visitTypes").asList().stream().anyMatch(v -> "NEW".equals(str(v.getAsJsonObject(), "slotBlockType")))) {
            chips.add(chip("Accepting new patients", "#2E7D32", camel));
        }
        if (p.get("virtual").getAsBoolean()) {
            chips.add(chip("Offers video visits", "#1565C0", camel));
        }
        return chips;
    }

    private static JsonObject chip(String title, String color, boolean camel) {
        String icon = "/-/media/icons/" + title.toLowerCase(Locale.ROOT).replace(' ', '-') + ".svg";
        return camel ? obj("abstract", title, "color", color, "icon", camelImage(icon, title), "title", title)
                : obj("Abstract", title, "Color", color, "Icon", image(icon, title), "Title", title);
    }

    private String schedulingUrl(JsonObject p) {
        return "/OpenScheduling/Standalone?id=" + str(p, "npid") + "&vt=" + visitTypeIds(p);
    }

    private JsonObject providerItem(Doc doc) {
        JsonObject p = doc.source;
        JsonArray physicianLocations = new JsonArray();
        for (String locationId : list(arr(p, "locations"))) {
            JsonObject l = locations.get(locationId);
            physicianLocations.add(obj("AllowVirtualVisits", p.get("virtual").getAsBoolean(), "Address", street(l),
                    "Address2", cityLine(l), "Directions", street(l) + ", " + cityLine(l), "Distance", doc.distance,
                    "FeaturedChips", new JsonArray(), "FeaturedImage", str(l, "image"), "Hours", hours(l, false),
                    "ItemID", locationId, "KeyDetail", null, "Latitude", l.get("lat").getAsDouble(),
                    "Longitude", l.get("lon").getAsDouble(), "Name", str(l, "name"), "Open24Hours", l.get("open24").getAsBoolean(),
                    "OpenSchedulingDepartmentID", str(l, "departmentId"), "Phone", str(l, "phone"), "Url", str(l, "url"),
                    "wayfindingUrl", "", "wayfindingId", str(l, "wayfindingId")));
        }
        JsonObject first = locations.get(list(arr(p, "locations")).get(0));
        return obj("ItemID", doc.id, "FirstName", str(p, "firstName"), "LastName", str(p, "lastName"),
                "PreferredName", str(p, "firstName"), "Name", doc.name, "NPID", str(p, "npid"),
                "PrimarySpecialty", str(p, "specialty"), "SpecialtyTitle", str(p, "specialty"), "AreasOfFocus", arr(p, "specialties"),
                "Profession", arr(p, "profession"), "Ratings", str(p, "rating"), "ReviewCount", arr(p, "reviews").size(),
                "PhotoImage", image(str(p, "photo"), doc.name), "UrlField", str(p, "url"), "PageURL", str(p, "url"),
                "EnableOnlineScheduling", bookable(p), "EnableAlternateOnlineScheduling", false,
                "AlternateOnlineSchedulingMessage", false, "EnableMyChartScheduling", myChartScheduling(p),
                "MyChartSchedulingURL", schedulingUrl(p), "AllowVirtualVisits", p.get("virtual").getAsBoolean(),
                "IsPartOfGalmeRoGroup", true, "HasMyChart", true, "TogglePatientScheduling", bookable(p),
                "OSVisitTypes", visitTypes(p, false), "FeaturedChips", chips(p, false), "PhysicianLocations", physicianLocations,
                "Address", street(first), "Address2", cityLine(first), "Latitude", first.get("lat").getAsDouble(),
                "Longitude", first.get("lon").getAsDouble(), "Tags", arr(p, "specialties"), "GlobalSearchCard", card(doc),
                "geoDistance", doc.distance);
    }

    private JsonObject locationItem(Doc doc) {
        JsonObject l = doc.source;
        JsonArray physicians = new JsonArray();
        for (JsonElement e : arr(data, "providers")) {
            JsonObject p = e.getAsJsonObject();
            if (list(arr(p, "locations")).contains(doc.id)) {
                physicians.add(obj("Content", providerName(p), "Image", image(str(p, "photo"), providerName(p))));
            }
        }
        JsonArray serviceItems = new JsonArray();
        list(arr(l, "services")).forEach(id -> serviceItems.add(obj("Content", str(services.get(id), "name"),
                "Image", image(str(services.get(id), "image"), str(services.get(id), "name")))));
        return obj("ItemID", doc.id, "LocationID", doc.id, "Name", doc.name, "Address", street(l), "Address2", cityLine(l),
                "Latitude", l.get("lat").getAsDouble(), "Longitude", l.get("lon").getAsDouble(),
                "LocationContactPhone", str(l, "phone"), "LocationContactFax", str(l, "fax"), "LocationTypes", arr(l, "types"),
                "Hours", hours(l, false), "Open24Hours", l.get("open24").getAsBoolean(), "PageURL", str(l, "url"),
                "FeaturedImage", obj("ImageAlt", doc.name, "ImagePath", str(l, "image"), "ImageTitle", doc.name,
                        "ImageHeight", "400", "ImageWidth", "600"),
                "FeaturedChips", new JsonArray(), "IsGalmeRoLocation", true, "OpenSchedulingDepartmentID", str(l, "departmentId"),
                "Directions", street(l) + ", " + cityLine(l), "KeyDetail", null,
                "PrimaryCallToAction", obj("AriaLabel", "Call " + doc.name, "Target", "", "Text", "Call", "Url", "tel:" + str(l, "phone")),
                "SecondaryCallToAction", obj("AriaLabel", "Directions to " + doc.name, "Target", "", "Text", "Directions",
                        "Url", "geo:" + l.get("lat").getAsDouble() + "," + l.get("lon").getAsDouble()),
                "AssociatedPhysicians", physicians, "AssociatedServices", serviceItems, "GlobalSearchCard", card(doc),
                "geoDistance", doc.distance);
    }

    private JsonObject articleItem(Doc doc) {
        JsonObject a = doc.source;
        return obj("ItemID", doc.id, "ArticleTitle", doc.name, "ArticleSubTitle", str(a, "subTitle"),
                "ArticleCategory", str(a, "category"), "ArticleCategoryLabel", str(a, "category"), "ArticleContent", str(a, "content"),
                "ArticleImage", image(str(a, "image"), doc.name), "Author", str(a, "author"),
                "AuthorDesignation", str(a, "authorDesignation"), "PublishDate", str(a, "publishDate"),
                "UpdatedDate", str(a, "publishDate"), "PublishedOnText", "Published on", "KeepReadingText", "Keep reading",
                "LinkOutText", "Read article", "Tags", arr(a, "tags"), "TagsLabel", "Tags", "ContentTaxonomyTags", arr(a, "tags"),
                "GlobalSearchCard", card(doc));
    }

    // ---- events ----

    private static LocalDateTime eventStart(JsonObject ev) {
        return LocalDate.now().plusDays(ev.get("dayOffset").getAsLong()).atTime(LocalTime.parse(str(ev, "start")));
    }

    private JsonObject eventItem(Doc doc) {
        JsonObject ev = doc.source;
        JsonObject l = locations.get(str(ev, "locationId"));
        LocalDateTime start = eventStart(ev);
        return obj("ItemID", doc.id, "EventTitle", doc.name, "EventTitleSubcopy", "", "Category", str(ev, "category"),
                "SubCategory", arr(ev, "subCategory"), "Description", str(ev, "description"),
                "Start", start.format(SITE_TIME), "End", start.plusMinutes(ev.get("minutes").getAsLong()).format(SITE_TIME),
                "DateTimeLabel", start.format(LABEL_TIME), "Price", str(ev, "price"), "RegistrationFeesLabel", "Registration fee",
                "Address1", l == null ? "" : street(l), "Address2", l == null ? "" : cityLine(l),
                "FullAddress", l == null ? "Online" : street(l) + ", " + cityLine(l), "Location", l == null ? "Online" : str(l, "name"),
                "LocationName", l == null ? "Online" : str(l, "name"), "LocationNameSubcopyOverride", "",
                "Latitude", l == null ? null : l.get("lat").getAsDouble(), "Longitude", l == null ? null : l.get("lon").getAsDouble(),
                "Distance", doc.distance, "ContactNumber", l == null ? "" : str(l, "phone"),
                "ContactLink", obj("AriaLabel", "Contact", "Target", "", "Text", "Contact us", "Url", "/events/" + doc.id + "/contact"),
                "RegistrationLink", obj("AriaLabel", "Register", "Target", "", "Text", "Register", "Url", "/events/" + doc.id + "/register"),
                "EventImage", obj("imagePath", "/-/media/events/" + doc.id + ".jpg", "imageAlt", doc.name, "imageTitle", doc.name),
                "CancellationPolicyTitle", "Cancellation policy",
                "CancellationPolicyDescription", "Cancel up to 48 hours before the class for a full refund.",
                "ContentTaxonomyTags", arr(ev, "subCategory"), "Tags", arr(ev, "subCategory"), "WorkingHours", new JsonArray(),
                "GlobalSearchCard", card(doc));
    }

    private JsonObject eventDetails(Request request) {
        List<String> terms = terms(request.param("searchTerm"));
        JsonObject filter = new JsonObject();
        String rawFilter = request.param("searchFilter");
        if (rawFilter != null && !rawFilter.isBlank()) {
            try {
                filter = JsonParser.parseString(rawFilter).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new HttpError(400, "searchFilter is not a JSON object");
            }
        }
        List<String> categories = filterValues(filter, "Category");
        List<String> subCategories = filterValues(filter, "SubCategory");
        LocalDateTime from = parseDateTime(request.param("selecteddate"), "selecteddate");
        LocalDateTime startFrom = parseDateTime(filterString(filter, "EventStartDate"), "EventStartDate");
        JsonArray results = new JsonArray();
        List<Doc> docs = docs("Events");
        docs.sort(Comparator.comparing(d -> d.sortDate));
        for (Doc doc : docs) {
            JsonObject ev = doc.source;
            LocalDateTime start = eventStart(ev);
            boolean matches = score(doc, terms) >= 0
                    && (categories.isEmpty() || categories.stream().anyMatch(str(ev, "category")::equalsIgnoreCase))
                    && (subCategories.isEmpty() || list(arr(ev, "subCategory")).stream()
                    .anyMatch(s -> subCategories.stream().anyMatch(s::equalsIgnoreCase)))
                    && (from == null || !start.isBefore(from)) && (startFrom == null || !start.isBefore(startFrom));
            if (matches) {
                results.add(eventDetail(doc));
            }
        }
        return obj("SearchResults", results, "TotalCount", results.size());
    }

    /** The filter is written by Gson from the app's SearchFilter, so keys may be camel case. */
    private static List<String> filterValues(JsonObject filter, String key) {
        for (String name : filter.keySet()) {
            if (name.equalsIgnoreCase(key) && filter.get(name).isJsonArray()) {
                return list(filter.getAsJsonArray(name));
            }
        }
        return List.of();
    }

    private static String filterString(JsonObject filter, String key) {
        for (String name : filter.keySet()) {
            if (name.equalsIgnoreCase(key) && filter.get(name).isJsonPrimitive()) {
                return filter.get(name).getAsString();
            }
        }
        return null;
    }

    private static LocalDateTime parseDateTime(String value, String name) {
        if (value == null || value.isBlank()) {
            return null;
        }
        try {
            return value.length() == 10 ? LocalDate.parse(value).atStartOfDay() : LocalDateTime.parse(value.replace("Z", ""));
        } catch (RuntimeException e) {
            throw new HttpError(400, name + " must be an ISO date: " + value);
        }
    }

    private JsonObject eventDetail(Doc doc) {
        JsonObject item = eventItem(doc);
        JsonObject l = locations.get(str(doc.source, "locationId"));
        String page = "/events/" + doc.id;
        String[] empty = {"LocationAddressOverride", "LocationNameOverride", "ParentAddress1", "ParentAddress2",
                "ParentLocationAddressOverride", "ParentLocationName", "ParentLocationNameSubcopyOverride",
                "ManualAddressDescriptionOverride", "ParentManualAddressDescriptionOverride", "ParentTemplateID"};
        JsonObject detail = obj("EventID", doc.id, "EventDetailUrl", page, "PageURL", page,
                "Image", "/-/media/events/" + doc.id + ".jpg", "ContactLinkLabel", "Contact us", "ContactLinkUrl", page + "/contact",
                "RegistrationLinkLabel", "Register", "RegistrationLinkUrl", page + "/register", "SelectedDistance", "",
                "WorkingStatus", l == null ? "Virtual" : "InPerson", "RefundPolicyTitle", "Refunds",
                "RefundPolicyDescription", "Refunds are issued to the original form of payment.");
        for (String key : empty) {
            detail.addProperty(key, "");
        }
        for (String key : new String[]{"Address1", "Address2", "CancellationPolicyDescription", "CancellationPolicyTitle",
                "Category", "ContactLink", "ContactNumber", "DateTimeLabel", "Description", "Distance", "End", "EventTitle",
                "EventTitleSubcopy", "FullAddress", "Latitude", "Longitude", "Location", "LocationName",
                "LocationNameSubcopyOverride", "Price", "RegistrationFeesLabel", "Start", "SubCategory", "Tags"}) {
            detail.add(key, item.get(key));
        }
        return detail;
    }

    private JsonArray laborAndDelivery() {
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(data, "laborAndDelivery")) {
            JsonObject entry = e.getAsJsonObject();
            // A location's page, or (with no locationId) a page of its own, whose link (its "url")
            // stands in its card's MetaDescription.
            JsonObject location = null;
            JsonObject l = obj("url", str(entry, "url"), "description", str(entry, "url"), "name", str(entry, "pageName"), "image", "");
            if (entry.has("locationId")) {
                Doc locationDoc = docs("Locations").stream().filter(d -> d.id.equals(str(entry, "locationId"))).findFirst()
                        .orElseThrow(() -> new HttpError(500, "Unknown location in data: " + str(entry, "locationId")));
                location = locationItem(locationDoc);
                l = locationDoc.source;
                location.addProperty("ContactPhoneNumber", str(l, "phone"));
                location.addProperty("ContactStatement", "Call " + str(l, "phone") + " to schedule a tour.");
                location.addProperty("EnableOnlineScheduling", false);
                location.addProperty("EnableMyChartScheduling", false);
                location.addProperty("Geomodifier", str(l, "city"));
                location.addProperty("OverrideLocationName", str(l, "name"));
                location.addProperty("WayfindingId", str(l, "wayfindingId"));
                location.addProperty("WayfindingUrl", "");
                location.add("OSVisitTypes", new JsonArray());
                location.add("Tags", arr(l, "types"));
            }
            JsonArray videos = new JsonArray();
            for (JsonElement v : arr(entry, "videos")) {
                JsonObject video = v.getAsJsonObject().deepCopy();
                video.add("Image", obj("ImageAlt", str(video, "Title"), "ImagePath", "/-/media/videos/" + str(video, "VideoResource") + ".jpg",
                        "ImageTitle", str(video, "Title"), "ImageHeight", "360", "ImageWidth", "640"));
                videos.add(video);
            }
            JsonObject pageCard = obj("Distance", null, "ItemDisplayName", str(entry, "pageName"), "ItemID", "page-" + str(entry, "locationId", str(entry, "pageName")),
                    "ItemName", str(entry, "pageName"), "ItemType", "Page", "LinkText", "Learn more",
                    "LinkUrl", str(entry, "url", str(l, "url") + "/labor-and-delivery"), "MetaDescription", str(l, "description"), "OverlineText", "Maternity",
                    "Subtitle", str(l, "name"), "SupplimentalText", "", "ThumbnailImage", image(str(l, "image"), str(l, "name")),
                    "Title", str(entry, "pageName"));
            JsonObject pageItem = obj("Content", str(l, "description"), "ContentTaxonomyTags", strings(List.of("Maternity")),
                    "GlobalSearchCard", pageCard, "Name", str(entry, "pageName"), "Tags", strings(List.of("Labor and Delivery")));
            items.add(obj("Content", arr(entry, "content"), "Location", location, "Page", pageItem, "Videos", videos,
                    "FAQs", arr(entry, "faqs")));
        }
        return items;
    }

    // ---- detail pages ----

    private JsonObject physician(Doc doc) {
        JsonObject p = doc.source;
        JsonArray physicianLocations = new JsonArray();
        List<String> departmentIds = new ArrayList<>();
        for (String locationId : list(arr(p, "locations"))) {
            JsonObject l = locations.get(locationId);
            departmentIds.add(str(l, "departmentId"));
            physicianLocations.add(obj("address", street(l), "address2", cityLine(l), "directions", street(l) + ", " + cityLine(l),
                    "distance", null, "featuredImage", str(l, "image"), "hours", hours(l, true), "itemID", locationId,
                    "keyDetail", obj("ariaLabel", "Call", "target", "", "text", str(l, "phone"), "url", "tel:" + str(l, "phone")),
                    "latitude", l.get("lat").getAsDouble(), "longitude", l.get("lon").getAsDouble(), "name", str(l, "name"),
                    "open24Hours", l.get("open24").getAsBoolean(), "openSchedulingDepartmentID", str(l, "departmentId"),
                    "phone", str(l, "phone"), "url", str(l, "url"), "wayfindingUrl", "",
                    "wayfindingId", str(l, "wayfindingId")));
        }
        JsonArray reviews = new JsonArray();
        for (JsonElement e : arr(p, "reviews")) {
            JsonObject r = e.getAsJsonObject();
            reviews.add(obj("body", str(r, "body"), "created", str(r, "created").replace('T', ' ').replace("Z", ""), "formattedDisplayName", str(r, "name"),
                    "rating", r.get("rating").getAsDouble()));
        }
        JsonArray articles = new JsonArray();
        for (JsonElement e : arr(data, "articles")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "author").endsWith(str(p, "lastName"))) {
                articles.add(obj("articleImage", camelImage(str(a, "image"), str(a, "title")), "description", str(a, "content"),
                        "publishDate", str(a, "publishDate"), "subTitle", str(a, "subTitle"), "title", str(a, "title"),
                        "url", str(a, "url")));
            }
        }
        List<String> specialties = list(arr(p, "specialties"));
        return obj("affiliations", strings(List.of("Galmero Health")), "articles", articles, "certification", arr(p, "certification"),
                "degree", arr(p, "degree"), "description", str(p, "bio"), "enableOnlineScheduling", bookable(p),
                "enableMyChartScheduling", myChartScheduling(p), "myChartSchedulingURL", schedulingUrl(p), "faq", "",
                "featuredChips", chips(p, true), "fellowship", new JsonArray(), "firstName", str(p, "firstName"),
                "gender", str(p, "gender"), "isPartOfGalmeRoGroup", true, "itemID", doc.id, "languages", arr(p, "languages"),
                "lastName", str(p, "lastName"), "licenseID", "", "locationIds", String.join("|", list(arr(p, "locations"))),
                "middleName", str(p, "middleName"), "name", doc.name, "npid", str(p, "npid"),
                "openSchedulingIds", strings(departmentIds),
                "pageMetaTags", obj("googleSiteVerification", "", "gtmContainerBodyScript", "", "gtmContainerHeadScript", "",
                        "pageDescription", str(p, "bio"), "pageKeywords", String.join(", ", specialties), "schemaOrgMarkup", ""),
                "photoImage", camelImage(str(p, "photo"), doc.name),
                "physicianHeaderItemInformation", obj("bookAppointmentText", "Book an appointment", "externaltarget", "",
                        "videoUrl", "", "galmeroBadge", "", "galmeroBadgeTitle", "Galmero Medical Group", "galmeroTitle", doc.name,
                        "videoItems", new JsonArray()),
                "physicianLocations", physicianLocations, "primarySpecialty", str(p, "specialty"), "profession", arr(p, "profession"),
                "questions", new JsonArray(), "ratings", str(p, "rating"), "residency", arr(p, "residency"),
                "reviewCount", reviews.size(), "reviews", reviews, "school", arr(p, "school"),
                "secondarySpecialties", strings(specialties.subList(1, specialties.size())), "specialtyNegation", new JsonArray(),
                "specialtyTitle", str(p, "specialty"), "togglePatientScheduling", bookable(p), "urlField", str(p, "url"),
                "yearSince", str(p, "yearSince"), "allowVirtualVisits", p.get("virtual").getAsBoolean(), "distinction", null,
                "osVisitTypes", visitTypes(p, true));
    }

    private static JsonArray locationImages(JsonObject l) {
        JsonArray images = new JsonArray();
        images.add(obj("mobileImage", str(l, "image"), "slideImage", str(l, "image"), "slideText", str(l, "description"),
                "slideTitle", str(l, "name")));
        return images;
    }

    private JsonObject location(Doc doc) {
        JsonObject l = doc.source;
        JsonArray physicians = new JsonArray();
        Set<String> specialties = new LinkedHashSet<>();
        for (JsonElement e : arr(data, "providers")) {
            JsonObject p = e.getAsJsonObject();
            if (!list(arr(p, "locations")).contains(doc.id)) {
                continue;
            }
            specialties.addAll(list(arr(p, "specialties")));
            physicians.add(obj("degree", arr(p, "degree"), "description", str(p, "bio"), "education", arr(p, "school"),
                    "firstName", str(p, "firstName"), "lastName", str(p, "lastName"), "photo", str(p, "photo"),
                    "npid", str(p, "npid"), "pageUrl", str(p, "url"), "profession", arr(p, "profession"), "ratings", str(p, "rating"),
                    "reviewCount", String.valueOf(arr(p, "reviews").size()), "speciality", str(p, "specialty"),
                    "specialties", arr(p, "specialties"), "specialtyTitle", str(p, "specialty"), "yearSince", str(p, "yearSince"),
                    "hasMyChart", true, "allowVirtualVisits", p.get("virtual").getAsBoolean(), "distinction", null,
                    "enableMyChartScheduling", myChartScheduling(p), "myChartSchedulingURL", schedulingUrl(p),
                    "osVisitTypes", visitTypes(p, true)));
        }
        JsonArray serviceItems = new JsonArray();
        for (String id : list(arr(l, "services"))) {
            JsonObject s = services.get(id);
            serviceItems.add(obj("card_Image", str(s, "image"), "description", str(s, "summary"), "header", str(s, "name"),
                    "link", str(s, "url"), "type", "Service"));
        }
        JsonArray types = new JsonArray();
        list(arr(l, "types")).forEach(t -> types.add(obj("typeName", t)));
        String name = str(l, "name");
        return obj("address", street(l), "address2", cityLine(l), "addressLabel", "Address", "articles", new JsonArray(),
                "bookNow", "Book now", "closeLabel", "Close", "contactLabel", "Contact",
                "contactNumbers", obj("phone", str(l, "phone"), "fax", str(l, "fax")),
                "departmentDirectory", new JsonArray(), "departmentName", name, "description", str(l, "description"),
                "getDirections", street(l) + ", " + cityLine(l), "getDirectionsText", "Get directions", "heroImage", str(l, "image"),
                "hospitalPhoneNumberText", str(l, "phone"), "information", new JsonArray(),
                "isPracticeType", list(arr(l, "types")).contains("Physician Practice"), "isGalmeRoLocation", true,
                "learnmore", "Learn more", "listOfPhysician", physicians, "locationID", doc.id,
                "locationImage", locationImages(l), "locationLatitude", l.get("lat").getAsDouble(),
                "locationLongitude", l.get("lon").getAsDouble(), "locationName", name, "locationTypes", types, "name", name,
                "pageURL", str(l, "url"), "physicianHeader", "Providers at this location", "practiceInfoHeader", "Practice information",
                "seemoreResults", "See more results", "services", serviceItems, "specialitiesLabel", "Specialties",
                "specialties", strings(specialties), "tabAbout", "About", "tabPhysician", "Providers", "tabServiceText", "Services",
                "title", name, "togglePatientScheduling", false, "workingHours", hours(l, false), "workingHoursLabel", "Hours",
                "wayfindingUrl", "", "wayfindingId", str(l, "wayfindingId"), "temporaryClosingUntil", null,
                "holidayHours", new JsonObject());
    }
}
