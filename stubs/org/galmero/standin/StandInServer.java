/*
 * Stand-in for the app's servers (site search, scheduling, user data, key-value store, RealAge,
 * wayfinding discovery, the Entra user API, the OIDC sign-in service, TMSSO and Omni), which can't
 * be had on this machine. One small HTTP server on http://localhost:<port>, port from the system
 * property galmero.standin.port (default 8089); it answers from data.json beside this file
 * (system property galmero.standin.data) and from the request, keeping bookings, users, profiles
 * and tokens in memory.
 *
 * Prefixes and endpoints:
 *   /api/        search/getfacets, search/query, search/typeahead, search/getphysician?physicianUrl=,
 *                search/getlocation?locationUrl=, eventsearchapi/eventsearchdetails,
 *                globalsearchapi/getlaboranddelivery, scheduling/insurancecarriers,
 *                scheduling/insuranceplans?id=, scheduling/patients, scheduling/providers/schedules[/][v1.1],
 *                scheduling/appointments[/v1.1]                                   (SearchApis, SchedulingApis)
 *   /auth/       authorize, token (authorization_code, refresh_token), logout (GET end session,
 *                POST revoke form), logout-idp                                     (AccountApis)
 *   /userapi/    entra/user (POST, GET, PATCH, DELETE), entra/user/exists, entra/user/password
 *   /userdata/   UserProfiles, UserProfiles/profile, UserAccomplishments[/{id}], Accomplishments
 *   /tmsso/      HasPasswordExpired?username=
 *   /sharecare/  account/register, account, realage/result, realage/assessments/{id}/recommendations,
 *                rat (the RealAge test page the app opens in a browser)
 *   /omni/       enqueue, queue (what was enqueued)
 *   /kv/         <key> (Azure App Configuration style key-value: feature flags, URLs, AndroidMinVersion)
 *   /wayfinding/ channels, manifest/<channel>/<version>, data/<name>.zip           (ConfigApis)
 *   /mychart/    the patient-portal stand-in (org.galmero.standin.mychart.MyChartStandIn), mounted here.
 */
package org.galmero.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.galmero.standin.mychart.MyChartStandIn;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** Running servers live in the system properties, which every class loader of the JVM shares. */
    private static final String REGISTRY = "galmero.standin.server.";

    private StandInServer() {
    }

    public static int port() {
        return Integer.getInteger("galmero.standin.port", 8089);
    }

    public static synchronized HttpServer start(int port) throws IOException {
        Object running = System.getProperties().get(REGISTRY + port);
        if (running instanceof HttpServer) {
            return (HttpServer) running;
        }
        JsonObject data = loadData();
        Map<String, Api> apis = new LinkedHashMap<>();
        SearchApis search = new SearchApis(data);
        apis.put("/api/search/", search);
        apis.put("/api/eventsearchapi/", search);
        apis.put("/api/globalsearchapi/", search);
        apis.put("/api/scheduling/", new SchedulingApis(data));
        AccountApis accounts = new AccountApis(data);
        for (String prefix : new String[]{"/auth/", "/userapi/", "/userdata/", "/tmsso/", "/sharecare/", "/omni/"}) {
            apis.put(prefix, accounts);
        }
        ConfigApis config = new ConfigApis(data);
        apis.put("/kv/", config);
        apis.put("/wayfinding/", config);

        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> dispatch(apis, exchange));
        server.createContext(MyChartStandIn.CONTEXT, new MyChartStandIn());
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        System.getProperties().put(REGISTRY + port, server);
        return server;
    }

    /** Stops every stand-in server that start() runs in this JVM. */
    public static synchronized void stop() {
        for (Object key : System.getProperties().keySet().toArray()) {
            if (key.toString().startsWith(REGISTRY)) {
                ((HttpServer) System.getProperties().remove(key)).stop(0);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : port();
        start(port);
        System.out.println("Stand-in server on http://localhost:" + port + "/");
    }

    static JsonObject loadData() throws IOException {
        Path path = Path.of(System.getProperty("galmero.standin.data", "stubs/org/galmero/standin/data.json"));
        return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
    }

    private static void dispatch(Map<String, Api> apis, HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        Response response;
        try {
            response = null;
            for (Map.Entry<String, Api> api : apis.entrySet()) {
                if (request.fullPath.startsWith(api.getKey())) {
                    request.prefix = api.getKey().substring(0, api.getKey().indexOf('/', 1) + 1);
                    request.path = request.fullPath.substring(request.prefix.length());
                    response = api.getValue().handle(request);
                    break;
                }
            }
            if (response == null) {
                response = Response.error(404, "No such endpoint: " + request.method + " " + request.fullPath);
            }
        } catch (HttpError error) {
            response = Response.error(error.status, error.getMessage());
        } catch (RuntimeException error) {
            response = Response.error(400, "Bad request: " + error);
        }
        response.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        if (response.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
        }
        byte[] body = response.body;
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One API family: answers a request below its prefix, or null when no endpoint matches. */
    interface Api {
        Response handle(Request request);
    }

    /** Thrown by a handler to answer with an error status and message. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Request {
        final String method;
        final String fullPath;
        final Map<String, String> query;
        final byte[] body;
        final HttpExchange exchange;
        String prefix;
        String path;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            // Base URLs joined with paths that start with a slash give "//"; one slash is meant.
            this.fullPath = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                this.body = in.readAllBytes();
            }
        }

        /** The server's own address as the client named it, for links that point back here. */
        String base() {
            String host = header("Host");
            return "http://" + (host == null ? "localhost:" + exchange.getLocalAddress().getPort() : host);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return query.get(name);
        }

        boolean is(String method, String path) {
            return this.method.equals(method) && this.path.equals(path);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            JsonElement element;
            try {
                element = JsonParser.parseString(text());
            } catch (RuntimeException e) {
                throw new HttpError(400, "Body is not JSON");
            }
            if (!element.isJsonObject()) {
                throw new HttpError(400, "Body must be a JSON object");
            }
            return element.getAsJsonObject();
        }

        Map<String, String> form() {
            return parseForm(text());
        }

        /** The token of an "Authorization: Bearer <token>" header, or null. */
        String bearer() {
            String value = header("Authorization");
            return value != null && value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7).trim() : null;
        }

        static Map<String, String> parseForm(String raw) {
            Map<String, String> values = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return values;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return values;
        }
    }

    static final class Response {
        private static final Gson JSON_WRITER = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
        final int status;
        final byte[] body;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Response json(int status, JsonElement body) {
            return new Response(status, JSON_WRITER.toJson(body == null ? JsonNull.INSTANCE : body).getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        }

        static Response ok(JsonElement body) {
            return json(200, body);
        }

        static Response empty(int status) {
            return new Response(status, new byte[0], null);
        }

        static Response html(String html) {
            return new Response(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }

        static Response redirect(String location) {
            Response response = new Response(302, new byte[0], null);
            response.headers.put("Location", location);
            return response;
        }

        static Response error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("status", status);
            body.addProperty("message", message);
            body.addProperty("success", false);
            return json(status, body);
        }
    }

    // Small JSON helpers shared by the APIs.

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static String str(JsonObject object, String key, String fallback) {
        String value = str(object, key);
        return value == null ? fallback : value;
    }

    static JsonArray arr(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    static JsonArray strings(Iterable<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    static java.util.List<String> list(JsonArray array) {
        java.util.List<String> values = new java.util.ArrayList<>();
        array.forEach(element -> values.add(element.getAsString()));
        return values;
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            String key = (String) keyValues[i];
            if (value == null) {
                object.add(key, JsonNull.INSTANCE);
            } else if (value instanceof JsonElement) {
                object.add(key, (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty(key, (Boolean) value);
            } else {
                object.addProperty(key, value.toString());
            }
        }
        return object;
    }

    static String required(JsonObject body, String key) {
        String value = str(body, key);
        if (value == null || value.isBlank()) {
            throw new HttpError(400, key + " is required");
        }
        return value;
    }

    static boolean isEmail(String value) {
        return value != null && value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
