/*
 * Stand-in for the scheduling API (scheduling/insurancecarriers, insuranceplans, patients,
 * providers/schedules v1 and v1.1, appointments v1 and v1.1). Open slots are generated for the
 * requested days from each provider's weekly rules in data.json; registered patients and booked
 * appointments are kept in memory, and a booked slot is no longer offered.
 */
package org.galmero.standin;

import static org.galmero.standin.StandInServer.arr;
import static org.galmero.standin.StandInServer.isEmail;
import static org.galmero.standin.StandInServer.list;
import static org.galmero.standin.StandInServer.obj;
import static org.galmero.standin.StandInServer.required;
import static org.galmero.standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.galmero.standin.StandInServer.HttpError;
import org.galmero.standin.StandInServer.Request;
import org.galmero.standin.StandInServer.Response;

final class SchedulingApis implements StandInServer.Api {

    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter[] APPOINTMENT_TIMES = {
            DateTimeFormatter.ofPattern("HH:mm"), DateTimeFormatter.ofPattern("H:mm"), DateTimeFormatter.ofPattern("h:mm a", Locale.US)};

    private final JsonObject data;
    private final Map<String, JsonObject> patients = new ConcurrentHashMap<>();
    /** Booked slots as "npid|departmentId|yyyy-MM-ddTHH:mm". */
    private final Set<String> booked = ConcurrentHashMap.newKeySet();
    private final AtomicInteger ids = new AtomicInteger(1000);

    SchedulingApis(JsonObject data) {
        this.data = data;
    }

    @Override
    public Response handle(Request request) {
        String auth = request.header("Authorization");
        // The QA environments send Basic credentials; any other scheme is refused.
        if (auth != null && !auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            throw new HttpError(401, "Unsupported Authorization scheme");
        }
        switch (request.method + " " + request.path) {
            case "GET scheduling/insurancecarriers":
                return Response.ok(arr(data, "carriers"));
            case "GET scheduling/insuranceplans":
                return Response.ok(plans(request.param("id")));
            case "POST scheduling/patients":
                return Response.ok(createPatient(request.json()));
            case "GET scheduling/providers/schedules":
            case "GET scheduling/providers/schedules/":
                return Response.ok(schedules(request, null));
            case "GET scheduling/providers/schedules/v1.1":
                return Response.ok(schedules(request, patientType(request.param("patientType"))));
            case "POST scheduling/appointments":
            case "POST scheduling/appointments/v1.1":
                return Response.json(201, book(request.json()));
            default:
                return null;
        }
    }

    private JsonArray plans(String id) {
        int carrierId;
        try {
            carrierId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw new HttpError(400, "id must be a carrier id");
        }
        JsonObject carrier = carrier(carrierId);
        JsonArray plans = new JsonArray();
        for (JsonElement e : arr(data, "plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("carrierId").getAsInt() == carrierId) {
                plans.add(obj("id", plan.get("id").getAsInt(), "insuranceCarrier", str(carrier, "name"),
                        "insuranceCarrierId", carrierId, "name", str(plan, "name")));
            }
        }
        return plans;
    }

    private JsonObject carrier(int id) {
        for (JsonElement e : arr(data, "carriers")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new HttpError(404, "No insurance carrier " + id);
    }

    private JsonObject plan(int id) {
        for (JsonElement e : arr(data, "plans")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new HttpError(400, "No insurance plan " + id);
    }

    private JsonObject createPatient(JsonObject body) {
        for (String key : new String[]{"firstName", "lastName", "birthDate", "email", "phoneNumber", "zipCode", "gender"}) {
            required(body, key);
        }
        LocalDate birthDate = parseBirthDate(str(body, "birthDate"));
        if (birthDate.isAfter(LocalDate.now())) {
            throw new HttpError(400, "birthDate is in the future");
        }
        if (!isEmail(str(body, "email"))) {
            throw new HttpError(400, "email is not a valid address");
        }
        if (!str(body, "zipCode").matches("\\d{5}(-\\d{4})?")) {
            throw new HttpError(400, "zipCode must be a US ZIP code");
        }
        if (str(body, "phoneNumber").replaceAll("\\D", "").length() != 10) {
            throw new HttpError(400, "phoneNumber must have 10 digits");
        }
        if (!body.has("insurancePlanId")) {
            throw new HttpError(400, "insurancePlanId is required");
        }
        int planId = body.get("insurancePlanId").getAsInt();
        plan(planId);
        int id = ids.incrementAndGet();
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        JsonObject resource = obj("createdDate", now, "id", id, "insurancePlan", null, "insurancePlanId", planId,
                "patientId", "PAT" + id, "tcAuthorizationDate", now);
        JsonObject patient = body.deepCopy();
        patient.add("resource", resource);
        patients.put("PAT" + id, patient);
        return obj("message", "Patient created", "resource", resource, "success", true);
    }

    private static LocalDate parseBirthDate(String value) {
        for (DateTimeFormatter format : new DateTimeFormatter[]{DateTimeFormatter.ISO_LOCAL_DATE, DateTimeFormatter.ofPattern("MM/dd/yyyy")}) {
            try {
                return LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value, format);
            } catch (DateTimeParseException ignored) {
                // try the next form
            }
        }
        throw new HttpError(400, "birthDate must be yyyy-MM-dd or MM/dd/yyyy");
    }

    private static String patientType(String value) {
        if (value == null || !(value.equalsIgnoreCase("new") || value.equalsIgnoreCase("established"))) {
            throw new HttpError(400, "patientType must be new or established");
        }
        return value.toLowerCase(Locale.ROOT);
    }

    private JsonObject provider(String providerId) {
        if (providerId == null || providerId.isBlank()) {
            throw new HttpError(400, "providerId is required");
        }
        for (JsonElement e : arr(data, "providers")) {
            JsonObject p = e.getAsJsonObject();
            if (providerId.equals(str(p, "npid")) || providerId.equals(str(p, "id"))) {
                return p;
            }
        }
        throw new HttpError(404, "No provider " + providerId);
    }

    private static LocalDate date(String value, String name) {
        try {
            return LocalDate.parse(value);
        } catch (RuntimeException e) {
            throw new HttpError(400, name + " must be yyyy-MM-dd");
        }
    }

    private JsonObject location(String departmentId) {
        for (JsonElement e : arr(data, "locations")) {
            if (departmentId.equals(str(e.getAsJsonObject(), "departmentId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new HttpError(500, "No location for department " + departmentId);
    }

    /** Open slots of a provider per day and department; patientType null (v1) offers every slot. */
    private JsonObject schedules(Request request, String patientType) {
        JsonObject p = provider(request.param("providerId"));
        LocalDate start = date(request.param("startDate"), "startDate");
        LocalDate end = date(request.param("endDate"), "endDate");
        if (end.isBefore(start)) {
            throw new HttpError(400, "endDate is before startDate");
        }
        if (ChronoUnit.DAYS.between(start, end) > 120) {
            throw new HttpError(400, "The date range may span at most 120 days");
        }
        JsonArray departments = new JsonArray();
        JsonArray days = new JsonArray();
        for (JsonElement e : arr(p, "schedule")) {
            JsonObject rule = e.getAsJsonObject();
            String departmentId = str(rule, "departmentId");
            JsonObject l = location(departmentId);
            departments.add(obj("address", obj("city", str(l, "city"), "houseNumber", str(l, "address").split(" ")[0],
                            "postalCode", str(l, "zip"), "state", obj("abbreviation", str(l, "state"), "number", null, "title", null),
                            "streetAddress", StandInServer.strings(List.of(str(l, "address")))),
                    "iDs", ids(departmentId, "External"), "name", str(l, "name"),
                    "phones", arrayOf(obj("number", str(l, "phone"), "type", "Main")), "providers", null));
            List<Integer> weekdays = intList(arr(rule, "weekdays"));
            List<Integer> newDays = intList(arr(rule, "newPatientWeekdays"));
            for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
                int weekday = day.getDayOfWeek().getValue();
                if (!weekdays.contains(weekday) || ("new".equals(patientType) && !newDays.contains(weekday))) {
                    continue;
                }
                JsonArray slots = new JsonArray();
                for (LocalTime time : slotTimes(rule)) {
                    LocalDateTime at = day.atTime(time);
                    if (at.isAfter(LocalDateTime.now()) && !booked.contains(slotKey(p, departmentId, at))) {
                        slots.add(time.format(SLOT));
                    }
                }
                if (slots.size() > 0) {
                    days.add(obj("arrivalTime", 15, "date", day.atStartOfDay().toString() + ":00", "department", obj("id", departmentId, "type", "External"),
                            "timeSlots", slots, "slotBlockType", patientType == null ? null : ("new".equals(patientType) ? "NEW" : "EST")));
                }
            }
        }
        JsonArray visitTypes = new JsonArray();
        for (JsonElement e : arr(p, "visitTypes")) {
            JsonObject v = e.getAsJsonObject();
            String block = str(v, "slotBlockType");
            if (patientType == null || "VIRTUAL".equals(block) || block.equals("new".equals(patientType) ? "NEW" : "EST")) {
                visitTypes.add(obj("displayName", str(v, "type"), "iDs", ids(str(v, "id"), "External"), "name", str(v, "type")));
            }
        }
        String name = str(p, "firstName") + " " + str(p, "lastName");
        return obj("departments", departments, "lastUpdate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(),
                "provider", obj("displayName", name, "iDs", ids(str(p, "npid"), "NPI")),
                "sas", arrayOf(obj("id", "GALMERO", "weighted", 1)), "scheduleDays", days, "visitTypes", visitTypes);
    }

    private static List<LocalTime> slotTimes(JsonObject rule) {
        List<LocalTime> times = new ArrayList<>();
        LocalTime end = LocalTime.parse(str(rule, "end"));
        int minutes = rule.get("slotMinutes").getAsInt();
        for (LocalTime t = LocalTime.parse(str(rule, "start")); !t.plusMinutes(minutes).isAfter(end); t = t.plusMinutes(minutes)) {
            times.add(t);
        }
        return times;
    }

    private static List<Integer> intList(JsonArray array) {
        List<Integer> values = new ArrayList<>();
        array.forEach(v -> values.add(v.getAsInt()));
        return values;
    }

    private static JsonArray ids(String id, String type) {
        return arrayOf(obj("id", id, "type", type));
    }

    private static JsonArray arrayOf(JsonElement... elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) {
            array.add(element);
        }
        return array;
    }

    private static String slotKey(JsonObject p, String departmentId, LocalDateTime at) {
        return str(p, "npid") + "|" + departmentId + "|" + at.truncatedTo(ChronoUnit.MINUTES);
    }

    private JsonObject book(JsonObject body) {
        JsonObject p = provider(required(body, "providerNpi"));
        String departmentId = required(body, "departmentId");
        String patientId = required(body, "patientId");
        if (!patients.containsKey(patientId)) {
            throw new HttpError(404, "No patient " + patientId);
        }
        JsonObject rule = null;
        for (JsonElement e : arr(p, "schedule")) {
            if (departmentId.equals(str(e.getAsJsonObject(), "departmentId"))) {
                rule = e.getAsJsonObject();
            }
        }
        if (rule == null) {
            throw new HttpError(400, "The provider does not see patients in department " + departmentId);
        }
        if (!body.has("insurancePlanId") || plan(body.get("insurancePlanId").getAsInt()).get("carrierId").getAsInt()
                != body.get("insuranceCarrierId").getAsInt()) {
            throw new HttpError(400, "insurancePlanId does not belong to insuranceCarrierId");
        }
        String rawDate = required(body, "appointmentDate");
        LocalDate day;
        try {
            day = LocalDate.parse(rawDate.length() > 10 ? rawDate.substring(0, 10) : rawDate);
        } catch (DateTimeParseException e) {
            day = parseBirthDate(rawDate);
        }
        LocalTime time = appointmentTime(required(body, "appointmentTime"));
        LocalDateTime at = day.atTime(time);
        boolean offered = intList(arr(rule, "weekdays")).contains(day.getDayOfWeek().getValue()) && slotTimes(rule).contains(time)
                && at.isAfter(LocalDateTime.now());
        if (!offered) {
            throw new HttpError(400, "No appointment is offered at " + at);
        }
        if (!booked.add(slotKey(p, departmentId, at))) {
            throw new HttpError(409, "The time slot at " + at + " is already booked");
        }
        return obj("success", true, "message", "Appointment booked", "appointmentId", "APT" + ids.incrementAndGet(),
                "providerNpi", str(p, "npid"), "departmentId", departmentId, "patientId", patientId,
                "appointmentDate", day.toString(), "appointmentTime", time.format(SLOT),
                "isVirtual", body.has("isVirtual") && body.get("isVirtual").getAsBoolean(), "slotBlockType", str(body, "slotBlockType"));
    }

    private static LocalTime appointmentTime(String value) {
        String time = value.trim().toUpperCase(Locale.US);
        // A range such as "9:00 AM - 9:30 AM" books its start.
        int dash = time.indexOf(" - ");
        if (dash > 0) {
            time = time.substring(0, dash);
        }
        for (DateTimeFormatter format : APPOINTMENT_TIMES) {
            try {
                return LocalTime.parse(time, format);
            } catch (DateTimeParseException ignored) {
                // try the next form
            }
        }
        throw new HttpError(400, "appointmentTime must be HH:mm or h:mm a");
    }
}
