/*
 * Stand-in for the account-side services: the OIDC sign-in service that AppAuth talks to (/auth/:
 * authorize, token, logout, logout-idp; a plain sign-in service that signs in the test user of
 * data.json without asking for a password), the Entra user API (/userapi/entra/user...), the user
 * data API (/userdata/UserProfiles, UserAccomplishments, Accomplishments), the TMSSO employment
 * check (/tmsso/HasPasswordExpired), the Sharecare RealAge API with its test page (/sharecare/) and
 * the Omni queue (/omni/enqueue, read at /omni/queue). Users, tokens, profiles, accounts and answers live in memory.
 */
package org.galmero.standin;

import static org.galmero.standin.StandInServer.arr;
import static org.galmero.standin.StandInServer.isEmail;
import static org.galmero.standin.StandInServer.obj;
import static org.galmero.standin.StandInServer.required;
import static org.galmero.standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.galmero.standin.StandInServer.HttpError;
import org.galmero.standin.StandInServer.Request;
import org.galmero.standin.StandInServer.Response;

final class AccountApis implements StandInServer.Api {

    private static final long ACCESS_TOKEN_SECONDS = 3600;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject data;
    private final byte[] signingKey = new byte[32];
    /** Users by id, in the Entra user API's shape plus their password. */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> userAccomplishments = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> shareCareAccounts = new ConcurrentHashMap<>();
    private final List<String> omniQueue = new ArrayList<>();

    /** What a code or token stands for: a user signed in for a client, with the request's details. */
    private static final class Grant {
        String userId;
        String clientId;
        String redirectUri;
        String nonce;
        String codeChallenge;
        String scope;
        long expiresAt;
    }

    AccountApis(JsonObject data) {
        this.data = data;
        RANDOM.nextBytes(signingKey);
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        for (JsonElement e : arr(data, "users")) {
            JsonObject seed = e.getAsJsonObject();
            users.put(str(seed, "id"), newUser(str(seed, "id"), seed, now));
        }
    }

    @Override
    public Response handle(Request request) {
        switch (request.prefix) {
            case "/auth/":
                return auth(request);
            case "/userapi/":
                return entra(request);
            case "/userdata/":
                return userData(request);
            case "/tmsso/":
                return request.is("GET", "HasPasswordExpired") ? Response.ok(new com.google.gson.JsonPrimitive(passwordExpired(request)))
                        : null;
            case "/sharecare/":
                return shareCare(request);
            case "/omni/":
                return request.is("POST", "enqueue") ? enqueue(request) : request.is("GET", "queue") ? queue() : null;
            default:
                return null;
        }
    }

    private static String randomToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- OIDC ----

    private Response auth(Request request) {
        switch (request.method + " " + request.path) {
            case "GET authorize":
                return authorize(request);
            case "POST token":
                return token(request);
            case "POST logout":
                return revoke(request);
            case "GET logout":
            case "GET logout-idp":
                return endSession(request);
            default:
                return null;
        }
    }

    private Response authorize(Request request) {
        String redirectUri = request.param("redirect_uri");
        String clientId = request.param("client_id");
        // Any non-blank client_id and any redirect_uri are taken, and the code is sent to that
        // redirect_uri; an OpenID Connect provider accepts only a redirect_uri registered for the
        // client.
        if (redirectUri == null || clientId == null || clientId.isBlank()) {
            throw new HttpError(400, "client_id and redirect_uri are required");
        }
        String state = request.param("state");
        String separator = redirectUri.contains("?") ? "&" : "?";
        if (!"code".equals(request.param("response_type"))) {
            return Response.redirect(redirectUri + separator + "error=unsupported_response_type" + (state == null ? "" : "&state=" + encode(state)));
        }
        // Only S256 is taken, so a challenge sent with method plain or with no method is refused
        // with invalid_request; PKCE also allows plain and treats a missing method as plain.
        if (request.param("code_challenge") != null && !"S256".equals(request.param("code_challenge_method"))) {
            return Response.redirect(redirectUri + separator + "error=invalid_request" + (state == null ? "" : "&state=" + encode(state)));
        }
        // The sign-in service signs in the user named by login_hint, else the first test user.
        JsonObject user = userByName(request.param("login_hint"));
        if (user == null) {
            user = users.get(str(arr(data, "users").get(0).getAsJsonObject(), "id"));
        }
        Grant grant = new Grant();
        grant.userId = str(user, "id");
        grant.clientId = clientId;
        grant.redirectUri = redirectUri;
        grant.nonce = request.param("nonce");
        grant.codeChallenge = request.param("code_challenge");
        grant.scope = request.param("scope");
        grant.expiresAt = Instant.now().plusSeconds(300).getEpochSecond();
        String code = randomToken();
        codes.put(code, grant);
        return Response.redirect(redirectUri + separator + "code=" + code + (state == null ? "" : "&state=" + encode(state)));
    }

    private static String encode(String value) {
        return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private Response token(Request request) {
        Map<String, String> form = request.form();
        String grantType = form.get("grant_type");
        Grant grant;
        if ("authorization_code".equals(grantType)) {
            grant = codes.remove(String.valueOf(form.get("code")));
            if (grant == null || grant.expiresAt < Instant.now().getEpochSecond()) {
                return tokenError("invalid_grant", "Unknown or expired code");
            }
            if (!grant.redirectUri.equals(form.get("redirect_uri")) || !grant.clientId.equals(form.get("client_id"))) {
                return tokenError("invalid_grant", "redirect_uri or client_id differ from the authorization request");
            }
            if (grant.codeChallenge != null && !grant.codeChallenge.equals(s256(form.get("code_verifier")))) {
                return tokenError("invalid_grant", "code_verifier does not match code_challenge");
            }
        } else if ("refresh_token".equals(grantType)) {
            Grant previous = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            if (previous == null || !users.containsKey(previous.userId)) {
                return tokenError("invalid_grant", "Unknown refresh token");
            }
            grant = new Grant();
            grant.userId = previous.userId;
            grant.clientId = previous.clientId;
            grant.scope = previous.scope;
        } else {
            return tokenError("unsupported_grant_type", "grant_type must be authorization_code or refresh_token");
        }
        JsonObject user = users.get(grant.userId);
        long now = Instant.now().getEpochSecond();
        grant.expiresAt = now + ACCESS_TOKEN_SECONDS;
        String accessToken = randomToken();
        String refreshToken = randomToken();
        accessTokens.put(accessToken, grant);
        refreshTokens.put(refreshToken, grant);
        JsonObject claims = obj("iss", issuer(request), "sub", str(user, "id"), "aud", grant.clientId, "iat", now,
                "exp", now + ACCESS_TOKEN_SECONDS, "preferred_username", str(user, "username"), "email", str(user, "email"),
                "given_name", str(user.getAsJsonObject("name"), "given"), "family_name", str(user.getAsJsonObject("name"), "family"),
                "GalmeroEmail", str(user, "galmeroEmail"));
        if (grant.nonce != null) {
            claims.addProperty("nonce", grant.nonce);
        }
        Response response = Response.ok(obj("access_token", accessToken, "token_type", "Bearer", "expires_in", ACCESS_TOKEN_SECONDS,
                "refresh_token", refreshToken, "id_token", jwt(claims), "scope", grant.scope == null ? form.get("scope") : grant.scope));
        response.headers.put("Cache-Control", "no-store");
        return response;
    }

    /** AppAuth accepts only an https issuer; it names this service, which the app reaches over http. */
    private static String issuer(Request request) {
        return request.base().replaceFirst("^http:", "https:") + "/auth";
    }

    private static Response tokenError(String error, String description) {
        return Response.json(400, obj("error", error, "error_description", description));
    }

    private static String s256(String verifier) {
        if (verifier == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String jwt(JsonObject claims) {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        // HS256 here is keyed with the bytes drawn once in the constructor, which no client is
        // given, so no client can check the signature; OpenID Connect keys HS256 ID tokens with
        // the client's secret.
        String header = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            byte[] signature = mac.doFinal((header + "." + payload).getBytes(StandardCharsets.US_ASCII));
            return header + "." + payload + "." + base64.encodeToString(signature);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Token revocation: a form with token and client_id. */
    private Response revoke(Request request) {
        Map<String, String> form = request.form();
        String token = form.get("token");
        if (token == null || token.isBlank() || form.get("client_id") == null) {
            return tokenError("invalid_request", "token and client_id are required");
        }
        accessTokens.remove(token);
        refreshTokens.remove(token);
        return Response.empty(200);
    }

    /** End of the browser session: ends every token of the user named by id_token_hint, then returns. */
    private Response endSession(Request request) {
        String hint = request.param("id_token_hint");
        if (hint != null) {
            String[] parts = hint.split("\\.");
            if (parts.length >= 2) {
                // The user is taken from the hint's payload alone: its signature, issuer, audience
                // and expiry are not looked at, unlike OpenID Connect's RP-Initiated Logout, which
                // takes the hint only as an ID token that this provider issued.
                String sub = str(com.google.gson.JsonParser.parseString(
                        new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject(), "sub");
                accessTokens.values().removeIf(g -> g.userId.equals(sub));
                refreshTokens.values().removeIf(g -> g.userId.equals(sub));
            }
        }
        // Any post_logout_redirect_uri is followed, while RP-Initiated Logout follows only one
        // registered for the client.
        String back = request.param("post_logout_redirect_uri");
        if (back != null) {
            String state = request.param("state");
            return Response.redirect(state == null ? back : back + (back.contains("?") ? "&" : "?") + "state=" + encode(state));
        }
        return Response.html("<html><body><p>You are signed out.</p></body></html>");
    }

    /** The user an access token was issued for; 401 without a valid one. */
    private JsonObject signedInUser(Request request) {
        String token = request.bearer();
        Grant grant = token == null ? null : accessTokens.get(token);
        if (grant == null || grant.expiresAt < Instant.now().getEpochSecond() || !users.containsKey(grant.userId)) {
            throw new HttpError(401, "A valid bearer access token is required");
        }
        return users.get(grant.userId);
    }

    // ---- Entra user API ----

    private JsonObject userByName(String username) {
        if (username == null) {
            return null;
        }
        return users.values().stream().filter(u -> username.equalsIgnoreCase(str(u, "username"))).findFirst().orElse(null);
    }

    private JsonObject newUser(String id, JsonObject source, String now) {
        JsonObject user = obj("_links", obj("self", obj("href", "/userapi/entra/user/" + id)), "id", id,
                "environment", obj("id", str(data.getAsJsonObject("keyValues"), "AndroidSSOEnvironmentID")),
                "account", obj("canAuthenticate", true, "status", "OK"), "lifecycle", obj("status", "ACCOUNT_OK"),
                "population", obj("id", str(data.getAsJsonObject("keyValues"), "AndroidSSOPopulationID")),
                "identityProvider", obj("type", "LOCAL"), "createdAt", now, "updatedAt", now, "enabled", true,
                "mfaEnabled", false, "verifyStatus", "NOT_INITIATED");
        copyProfile(source, user);
        if (source.has("password")) {
            JsonElement password = source.get("password");
            user.addProperty("secret", password.isJsonObject() ? str(password.getAsJsonObject(), "value") : password.getAsString());
        }
        return user;
    }

    private static void copyProfile(JsonObject from, JsonObject to) {
        for (String key : new String[]{"email", "username", "galmeroEmail", "persistentId", "myChartID", "name", "address",
                "dateOfBirth", "gender", "primaryPhone", "mobilePhone", "carrier", "plan"}) {
            if (from.has(key) && !from.get(key).isJsonNull()) {
                to.add(key, from.get(key).deepCopy());
            }
        }
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("secret");
        return copy;
    }

    private Response entra(Request request) {
        switch (request.method + " " + request.path) {
            case "POST entra/user": {
                JsonObject body = request.json();
                // The app signs up with its email as the user name
                if (!body.has("username") || body.get("username").isJsonNull()) body.add("username", body.get("email"));
                String username = required(body, "username");
                if (!isEmail(required(body, "email"))) {
                    throw new HttpError(400, "email is not a valid address");
                }
                checkPassword(body.has("password") && body.get("password").isJsonObject()
                        ? str(body.getAsJsonObject("password"), "value") : null);
                if (userByName(username) != null) {
                    throw new HttpError(409, "A user named " + username + " already exists");
                }
                String id = java.util.UUID.randomUUID().toString();
                JsonObject user = newUser(id, body, Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
                users.put(id, user);
                return Response.json(201, publicUser(user));
            }
            case "GET entra/user/exists": {
                String username = request.param("userName");
                if (username == null || username.isBlank()) {
                    throw new HttpError(400, "userName is required");
                }
                int count = userByName(username) == null ? 0 : 1;
                return Response.ok(obj("_links", obj("self", obj("href", "/userapi/entra/user/exists")), "count", count, "size", count));
            }
            case "GET entra/user":
                return Response.ok(publicUser(signedInUser(request)));
            case "PATCH entra/user": {
                JsonObject user = signedInUser(request);
                JsonObject body = request.json();
                String username = str(body, "username");
                JsonObject other = userByName(username);
                if (other != null && other != user) {
                    throw new HttpError(409, "A user named " + username + " already exists");
                }
                if (body.has("email") && !isEmail(str(body, "email"))) {
                    throw new HttpError(400, "email is not a valid address");
                }
                copyProfile(body, user);
                user.addProperty("updatedAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
                return Response.empty(204);
            }
            case "PATCH entra/user/password": {
                JsonObject user = signedInUser(request);
                String password = str(request.json(), "value");
                checkPassword(password);
                user.addProperty("secret", password);
                return Response.empty(204);
            }
            case "DELETE entra/user": {
                JsonObject user = signedInUser(request);
                String id = str(user, "id");
                users.remove(id);
                accessTokens.values().removeIf(g -> g.userId.equals(id));
                refreshTokens.values().removeIf(g -> g.userId.equals(id));
                profiles.remove(id);
                userAccomplishments.remove(id);
                return Response.empty(204);
            }
            default:
                return null;
        }
    }

    /** The password policy: 8 or more characters with a letter, a digit and a symbol. */
    private static void checkPassword(String password) {
        if (password == null || password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")
                || !password.matches(".*[^A-Za-z0-9].*")) {
            throw new HttpError(400, "The password needs 8 or more characters with a letter, a digit and a symbol");
        }
    }

    private boolean passwordExpired(Request request) {
        String username = request.param("username");
        if (username == null || username.isBlank()) {
            throw new HttpError(400, "username is required");
        }
        for (JsonElement e : arr(data, "employees")) {
            JsonObject employee = e.getAsJsonObject();
            if (username.equalsIgnoreCase(str(employee, "userName"))) {
                return !employee.get("enabled").getAsBoolean();
            }
        }
        // No employee account by that name: nothing to keep linked.
        return true;
    }

    // ---- user data API ----

    // One request at a time: a user's accomplishments are a plain map, which the app adds to and deletes from in parallel.
    private synchronized Response userData(Request request) {
        String userId = str(signedInUser(request), "id");
        Map<String, JsonObject> achieved = userAccomplishments.computeIfAbsent(userId, id -> new LinkedHashMap<>());
        switch (request.method + " " + request.path) {
            case "POST UserProfiles": {
                JsonObject body = request.json();
                if (body.has("dueDate") && !body.get("dueDate").isJsonNull()) {
                    try {
                        LocalDate.parse(str(body, "dueDate").substring(0, 10));
                    } catch (RuntimeException e) {
                        throw new HttpError(400, "dueDate must be an ISO date");
                    }
                }
                JsonObject profile = obj("dueDate", body.get("dueDate"), "language", body.get("language"),
                        "languageId", body.get("languageId"), "level", body.get("level"), "optedIn", body.get("optedIn"));
                profiles.put(userId, profile);
                return Response.ok(profile);
            }
            case "GET UserProfiles/profile": {
                JsonObject profile = profiles.get(userId);
                if (profile == null) {
                    throw new HttpError(404, "No profile for this user");
                }
                return Response.ok(profile);
            }
            case "DELETE UserProfiles":
                if (profiles.remove(userId) == null) {
                    throw new HttpError(404, "No profile for this user");
                }
                achieved.clear();
                return Response.empty(204);
            case "GET Accomplishments":
                return Response.ok(arr(data, "accomplishments"));
            case "GET UserAccomplishments": {
                JsonArray list = new JsonArray();
                achieved.values().forEach(list::add);
                return Response.ok(list);
            }
            case "POST UserAccomplishments": {
                if (!profiles.containsKey(userId)) {
                    throw new HttpError(404, "Create a profile first");
                }
                String accomplishmentId = required(request.json(), "accomplishmentId");
                JsonObject accomplishment = null;
                for (JsonElement e : arr(data, "accomplishments")) {
                    if (accomplishmentId.equals(str(e.getAsJsonObject(), "id"))) {
                        accomplishment = e.getAsJsonObject();
                    }
                }
                if (accomplishment == null) {
                    throw new HttpError(400, "No accomplishment " + accomplishmentId);
                }
                if (achieved.values().stream().anyMatch(a -> accomplishmentId.equals(str(a, "accomplishmentId")))) {
                    throw new HttpError(409, "Accomplishment already achieved");
                }
                String id = java.util.UUID.randomUUID().toString();
                achieved.put(id, obj("accomplishment", accomplishment, "accomplishmentId", accomplishmentId,
                        "achievedDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), "id", id, "userProfileId", userId));
                return Response.empty(201);
            }
            default:
                if (request.method.equals("DELETE") && request.path.startsWith("UserAccomplishments/")) {
                    if (achieved.remove(request.path.substring("UserAccomplishments/".length())) == null) {
                        throw new HttpError(404, "No such accomplishment for this user");
                    }
                    return Response.empty(204);
                }
                return null;
        }
    }

    // ---- Sharecare RealAge ----

    private Response shareCare(Request request) {
        if (request.path.equals("rat")) {
            return request.method.equals("POST") ? submitTest(request) : testPage(request);
        }
        String apiKey = request.header("X-API-Key");
        if (apiKey == null || apiKey.isBlank()) {
            throw new HttpError(401, "X-API-Key is required");
        }
        if (request.is("POST", "account/register")) {
            JsonObject body = request.json();
            for (String key : new String[]{"firstName", "lastName", "postalCode", "gender"}) {
                required(body, key);
            }
            String partnerAccountId = required(body, "partnerAccountId");
            birthDate(required(body, "dateOfBirth"));
            if (shareCareAccounts.containsKey(partnerAccountId)) {
                throw new HttpError(409, "An account for " + partnerAccountId + " already exists");
            }
            JsonObject account = body.deepCopy();
            account.addProperty("accountId", "sc-" + java.util.UUID.randomUUID());
            shareCareAccounts.put(partnerAccountId, account);
            return Response.json(201, obj("accountId", str(account, "accountId"), "partnerAccountId", partnerAccountId));
        }
        if (!"partnerAccountId".equals(request.param("accountReferenceType"))) {
            throw new HttpError(400, "accountReferenceType must be partnerAccountId");
        }
        String reference = request.param("accountReference");
        JsonObject account = reference == null ? null : shareCareAccounts.get(reference);
        if (account == null) {
            throw new HttpError(404, "No account for " + reference);
        }
        if (request.is("DELETE", "account")) {
            shareCareAccounts.remove(reference);
            return Response.empty(204);
        }
        if (request.is("GET", "realage/result")) {
            return Response.ok(result(account));
        }
        if (request.method.equals("GET") && request.path.matches("realage/assessments/[^/]+/recommendations")) {
            String assessmentId = request.path.split("/")[2];
            if (!StandInServer.list(arr(data.getAsJsonObject("realAge"), "assessments")).contains(assessmentId)) {
                throw new HttpError(404, "No assessment " + assessmentId);
            }
            return Response.ok(recommendations(account));
        }
        return null;
    }

    private static LocalDate birthDate(String value) {
        try {
            return LocalDate.parse(value.substring(0, Math.min(10, value.length())));
        } catch (RuntimeException e) {
            throw new HttpError(400, "dateOfBirth must be yyyy-MM-dd");
        }
    }

    private JsonArray factors() {
        return arr(data.getAsJsonObject("realAge"), "factors");
    }

    private JsonObject result(JsonObject account) {
        Period age = Period.between(birthDate(str(account, "dateOfBirth")), LocalDate.now());
        JsonObject calendarAge = obj("year", age.getYears(), "month", age.getMonths());
        if (!account.has("answers")) {
            return obj("status", "NOT_COMPLETE", "realAge", null, "calendarAge", calendarAge, "realAgeDelta", null, "completed", null);
        }
        int deltaMonths = 0;
        JsonObject answers = account.getAsJsonObject("answers");
        for (JsonElement e : factors()) {
            JsonObject factor = e.getAsJsonObject();
            deltaMonths += factor.getAsJsonObject("choices").get(str(answers, str(factor, "question"))).getAsInt();
        }
        int realMonths = age.getYears() * 12 + age.getMonths() + deltaMonths;
        return obj("status", "COMPLETE", "realAge", obj("year", realMonths / 12, "month", realMonths % 12), "calendarAge", calendarAge,
                "realAgeDelta", obj("year", deltaMonths / 12, "month", deltaMonths % 12), "completed", str(account, "completed"));
    }

    private JsonArray recommendations(JsonObject account) {
        JsonArray list = new JsonArray();
        if (!account.has("answers")) {
            return list;
        }
        JsonObject answers = account.getAsJsonObject("answers");
        for (JsonElement e : factors()) {
            JsonObject factor = e.getAsJsonObject();
            String answer = str(answers, str(factor, "question"));
            int months = factor.getAsJsonObject("choices").get(answer).getAsInt();
            list.add(obj("benefitCost", months > 0 ? "cost" : months < 0 ? "benefit" : "neither",
                    "body", str(factor.getAsJsonObject("body"), answer), "teaser", str(factor.getAsJsonObject("teaser"), answer)));
        }
        return list;
    }

    /** The RealAge test the app opens in a browser: one question per factor. */
    private Response testPage(Request request) {
        StringBuilder html = new StringBuilder("<html><body><h1>RealAge Test</h1><form method=\"post\" action=\"rat\">");
        html.append("<input type=\"hidden\" name=\"return\" value=\"").append(escape(request.param("return"))).append("\">");
        html.append("<p><label>Username <input name=\"accountReference\"></label></p>");
        for (JsonElement e : factors()) {
            JsonObject factor = e.getAsJsonObject();
            html.append("<p>").append(escape(str(factor, "label"))).append(" <select name=\"").append(str(factor, "question")).append("\">");
            factor.getAsJsonObject("choices").keySet().forEach(choice ->
                    html.append("<option>").append(escape(choice)).append("</option>"));
            html.append("</select></p>");
        }
        return Response.html(html.append("<button>Finish</button></form></body></html>").toString());
    }

    private static String escape(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private Response submitTest(Request request) {
        Map<String, String> form = request.form();
        JsonObject account = shareCareAccounts.get(String.valueOf(form.get("accountReference")));
        if (account == null) {
            throw new HttpError(404, "No account for " + form.get("accountReference"));
        }
        JsonObject answers = new JsonObject();
        for (JsonElement e : factors()) {
            JsonObject factor = e.getAsJsonObject();
            String answer = form.get(str(factor, "question"));
            if (answer == null || !factor.getAsJsonObject("choices").has(answer)) {
                throw new HttpError(400, "Answer " + str(factor, "label"));
            }
            answers.addProperty(str(factor, "question"), answer);
        }
        account.add("answers", answers);
        account.addProperty("completed", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        String back = form.get("return");
        return back == null || back.isBlank() ? Response.html("<html><body><p>Test complete.</p></body></html>") : Response.redirect(back);
    }

    // ---- Omni ----

    private Response enqueue(Request request) {
        String key = request.header("Ocp-Apim-Subscription-Key");
        if (key == null || key.isBlank()) {
            throw new HttpError(401, "Ocp-Apim-Subscription-Key is required");
        }
        String email = required(request.json(), "UserEmail");
        if (!isEmail(email)) {
            throw new HttpError(400, "UserEmail is not a valid address");
        }
        synchronized (omniQueue) {
            omniQueue.add(email);
        }
        return Response.empty(202);
    }

    /** The emails on the queue, in the order they came. */
    private Response queue() {
        JsonArray emails = new JsonArray();
        synchronized (omniQueue) {
            omniQueue.forEach(emails::add);
        }
        return Response.ok(emails);
    }
}
