/*
 * Stand-in for the patient portal's server, a sign-in service that is not rebuilt: it signs in the
 * test users (testpatient, and newpatient, who has yet to accept the organization's terms and
 * conditions; password Password1; or by a token of one of their sessions, which names its user, as
 * single sign-on does), gives the terms, signs web views in by one-time jump addresses,
 * serves the phonebook of its organizations (orginfo.xml) and the portal pages the SDK's screens load, at http://localhost:<galmero.standin.port>/mychart/.
 */
package org.galmero.standin.mychart;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MyChartStandIn implements HttpHandler {
    public static final String CONTEXT = "/mychart/";
    private static final String INTERCONNECT = "interconnect/";
    public static final String TEST_USERNAME = "testpatient";
    public static final String TEST_PASSWORD = "Password1";
    private static final String TEST_NICKNAME = "Test Patient";
    private static final String TEST_ACCOUNT_ID = "WP-1001";
    /** A second test user (same password) who has not yet accepted the organization's terms and conditions. */
    public static final String NEW_USERNAME = "newpatient";
    /** The test users: account id and nickname by username. */
    private static final Map<String, String[]> ACCOUNTS = Map.of(
        TEST_USERNAME, new String[] {TEST_ACCOUNT_ID, TEST_NICKNAME},
        NEW_USERNAME, new String[] {"WP-1002", "New Patient"});
    private static final String TERMS =
        "<h2>Terms and Conditions</h2><p>By using the portal for @MYCHART@PATIENTLIST@ you agree to its terms of use.</p>";
    private static final int MAX_FAILED_ATTEMPTS = 5;
    private static final String ENABLED_FEATURES =
        "[\"messages\",\"visits\",\"futureappointment\",\"pastappointment\",\"echeckin\",\"testresults\","
            + "\"medications\",\"healthsummary\",\"billingsummary\",\"evisit\",\"accountsettings\",\"problemlist\",\"checklist\",\"languagepicker\","
            + "\"changepassword\",\"personalinformation\",\"communicationpreferences\",\"pushnotifications\",\"symptomchecker\"]";
    /** The test patient's current hospital stay and the problems it treats. */
    private static final String ENCOUNTER =
        "{\"Id\":\"CSN-2001\",\"Uci\":\"UCI-2001\",\"Problems\":[\"Community-acquired pneumonia\",\"Type 2 diabetes\"]}";
    private static final String ALERTS =
        "[{\"Type\":\"NewMessage\",\"Message\":\"You have a new message from your care team.\",\"DeepLink\":\"epichttp://messages\"}]";
    /** The 2019 services this portal offers: details of push notifications (their deep links). */
    private static final long SERVICES_2019 = 512;
    /** The push notifications sent to signed-in users, by id: the new-message alert's. */
    private static final Map<String, String> NOTIFICATION_LINKS = Map.of("1", "epichttp://messages");
    /** The phonebook's organizations (id, name, country, state), whose portal is this server. */
    private static final String[][] ORGANIZATIONS = {
        {"GALMERO", "Galmero Health", "United States", "Wisconsin"},
        {"LAKESHORE", "Lakeshore Clinics", "United States", "Illinois"},
        {"NORTHERN", "Northern Care", "Canada", "Ontario"}};
    private static final String[] PRELOGIN_PAGES = {"signup", "recoverusername", "recoverpassword", "resetpassword"};

    /** Session tokens of the signed-in test user. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Integer> failedAttempts = new ConcurrentHashMap<>();
    /** The users who accepted the organization's terms and conditions. */
    private final Set<String> termsAccepted = ConcurrentHashMap.newKeySet();

    {
        termsAccepted.add(TEST_USERNAME);
    }
    /** One-time jump tickets: the session and the page each signs a web view in to. */
    private final Map<String, String[]> tickets = new ConcurrentHashMap<>();
    private final AccountSettingsStandIn accountSettings = new AccountSettingsStandIn();
    private static final String SESSION_COOKIE = "MyChartSession";

    /** Serves the portal on its own server, at the given port of this machine (0 picks a free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(CONTEXT, new MyChartStandIn());
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String path = exchange.getRequestURI().getPath().substring(CONTEXT.length());
            // The app's environment points the SDK at the interconnect base under this context.
            if (path.startsWith(INTERCONNECT)) {
                path = path.substring(INTERCONNECT.length());
            }
            switch (path) {
                case "api/login":
                    send(exchange, 200, "application/json", login(params,
                        "http://" + exchange.getRequestHeaders().getFirst("Host") + CONTEXT + INTERCONNECT));
                    break;
                case "api/logout":
                    sessions.remove(String.valueOf(params.get("token")));
                    send(exchange, 200, "application/json", "{}");
                    break;
                case "api/getLoginToken":
                case "api/requestMyChartUrl":
                    pageUrl(exchange, path.equals("api/getLoginToken"), params);
                    break;
                case "api/getOrgTermsConditions":
                case "api/acceptOrgTermsConditions":
                    String user = sessions.get(String.valueOf(params.get("token")));
                    if (user == null) {
                        send(exchange, 403, "application/json", "{}");
                    } else if (path.equals("api/getOrgTermsConditions")) {
                        send(exchange, 200, "application/json", "{\"Terms\":\"" + TERMS + "\"}");
                    } else {
                        termsAccepted.add(user);
                        send(exchange, 200, "application/json", "{}");
                    }
                    break;
                case "api/getPushNotificationDetails":
                    String recipient = sessions.get(String.valueOf(params.get("token")));
                    String link = NOTIFICATION_LINKS.get(String.valueOf(params.get("id")));
                    send(exchange, recipient == null ? 403 : 200, "application/json", recipient == null || link == null ? "{}"
                        : "{\"Notification\":{\"Id\":\"" + params.get("id") + "\",\"DeepLinkUrl\":\"" + link
                            + "\",\"FocusWpr\":\"" + ACCOUNTS.get(recipient)[0] + "\"}}");
                    break;
                case "orginfo.xml":
                    send(exchange, 200, "application/xml", phonebook("http://" + exchange.getRequestHeaders().getFirst("Host") + CONTEXT));
                    break;
                case "jump":
                    jump(exchange, params);
                    break;
                case "api/getDevices":
                case "api/addDevice":
                case "api/saveDevice":
                case "api/removeDevice":
                case "api/getPatientPreferences":
                case "api/setPreviewFeatures":
                    String owner = sessions.get(String.valueOf(params.get("token")));
                    if (owner == null) {
                        send(exchange, 403, "application/json", "{}");
                    } else {
                        send(exchange, 200, "application/json", accountSettings.answer(path, owner, params));
                    }
                    break;
                default:
                    page(exchange, path, params);
            }
        } finally {
            exchange.close();
        }
    }

    /** The phonebook file: each organization's portal is at the given address. */
    private static String phonebook(String url) {
        StringBuilder xml = new StringBuilder("<ArrayOfWebServer>");
        for (String[] org : ORGANIZATIONS) {
            xml.append("<WebServer><OrgId>").append(org[0]).append("</OrgId><Name>").append(org[1]).append("</Name><Url>")
                .append(url).append("</Url><Country>").append(org[2]).append("</Country><State>").append(org[3]).append("</State></WebServer>");
        }
        return xml.append("</ArrayOfWebServer>").toString();
    }

    /** Signs a user in; the account's web services are under the interconnect base given. */
    private String login(Map<String, String> params, String interconnectBase) {
        String username = params.getOrDefault("username", "").toLowerCase();
        String token = params.get("token");
        boolean signedIn;
        if (token != null) {
            // A token names its user: a sign-in by token alone (single sign-on) is that user's.
            signedIn = sessions.containsKey(token) && (username.isEmpty() || username.equals(sessions.get(token)));
            username = signedIn ? sessions.get(token) : username;
        } else {
            if (failedAttempts.getOrDefault(username, 0) >= MAX_FAILED_ATTEMPTS) {
                return "{\"Status\":\"16\"}";
            }
            signedIn = ACCOUNTS.containsKey(username) && TEST_PASSWORD.equals(params.get("password"));
        }
        if (!signedIn) {
            int failures = failedAttempts.merge(username, 1, Integer::sum);
            return failures >= MAX_FAILED_ATTEMPTS ? "{\"Status\":\"16\"}" : "{\"Status\":\"2\"}";
        }
        failedAttempts.remove(username);
        String newToken = UUID.randomUUID().toString();
        sessions.put(newToken, username);
        String[] account = ACCOUNTS.get(username);
        // The account is a patient: its own record is the first of its patients.
        String person = "\"AccountID\":\"" + account[0] + "\",\"Name\":\"" + account[1]
            + "\",\"HomeURL\":\"" + interconnectBase + "\",\"FeatureInformation\":{\"EnabledFeatures\":" + ENABLED_FEATURES + "}";
        return "{\"Status\":\"1\"," + person + ",\"Username\":\"" + username + "\",\"IsPatient\":true,\"Patients\":[{"
            + person + "}],\"Token\":\"" + newToken + "\",\"Alerts\":" + ALERTS
            + ",\"EpicServicesAvailable\":{\"2019\":" + SERVICES_2019 + "}"
            + ",\"DefaultLocale\":\"en-US\",\"AllowedLocales\":[\"en-US\",\"es-US\"],\"Encounter\":" + ENCOUNTER + ",\"TermsPending\":" + !termsAccepted.contains(username) + "}";
    }

    /**
     * The address of a page (the request's mode and "param." parameters) for the signed-in session
     * of the Authorization header: a one-time jump address that signs a web view in to it, or the
     * page itself for a web view that is signed in already.
     */
    private void pageUrl(HttpExchange exchange, boolean loginToken, Map<String, String> params) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
        String patient = params.get("patient");
        if (!sessions.containsKey(token) || (patient != null && !patient.equals(ACCOUNTS.get(sessions.get(token))[0]))) {
            send(exchange, 403, "application/json", "{}");
            return;
        }
        StringBuilder page = new StringBuilder(params.getOrDefault("mode", "home"));
        char separator = '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getKey().startsWith("param.")) {
                page.append(separator).append(encode(param.getKey().substring(6))).append('=').append(encode(param.getValue()));
                separator = '&';
            }
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + CONTEXT;
        String url;
        if (loginToken) {
            String ticket = UUID.randomUUID().toString();
            tickets.put(ticket, new String[] {token, page.toString()});
            url = base + "jump?ticket=" + ticket;
        } else {
            url = base + page;
        }
        // Each page request extends the session: its token comes back as the one to go on with.
        exchange.getResponseHeaders().set("X-Epic-Authenticator", token);
        send(exchange, 200, "application/json", "{\"RedirectURL\":\"" + url + "\"}");
    }

    /** Signs a web view in by a one-time ticket (a session cookie) and sends it on to the ticket's page. */
    private void jump(HttpExchange exchange, Map<String, String> params) throws IOException {
        String[] ticket = tickets.remove(String.valueOf(params.get("ticket")));
        if (ticket == null || !sessions.containsKey(ticket[0])) {
            send(exchange, 401, "text/html", html("Sign in required", "<p>This link has expired.</p>"));
            return;
        }
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + ticket[0] + "; Path=" + CONTEXT + "; HttpOnly");
        exchange.getResponseHeaders().set("Location", CONTEXT + ticket[1]);
        exchange.sendResponseHeaders(302, -1);
    }

    /** The session of a web view: its session cookie. */
    private static String sessionOf(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                    return pair[1];
                }
            }
        }
        return "";
    }

    private static String encode(String value) {
        return java.net.URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    /** A portal page: the pre-login pages for anyone, the others for a signed-in session only. */
    private void page(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        for (String prelogin : PRELOGIN_PAGES) {
            if (prelogin.equals(path)) {
                send(exchange, 200, "text/html", html(path, "<form method=\"post\"><input name=\"username\"><button>Continue</button></form>"));
                return;
            }
        }
        String user = sessions.get(sessionOf(exchange));
        if (user == null) {
            send(exchange, 401, "text/html", html("Sign in required", "<p>Your session has ended. Please sign in again.</p>"));
            return;
        }
        String[] account = ACCOUNTS.get(user);
        send(exchange, 200, "text/html", html(path, "<p>" + account[1] + " (" + account[0] + ")</p>"));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
