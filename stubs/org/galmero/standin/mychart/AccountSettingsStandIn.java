/*
 * Stand-in for the patient portal's account settings web services (part of the portal's server, a
 * sign-in service that is not rebuilt): the devices linked to each signed-in test user, kept in
 * memory, and the account's preferences. MyChartStandIn hands it the requests of a session.
 */
package org.galmero.standin.mychart;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class AccountSettingsStandIn {
    private static final String[] DEVICE_FIELDS = {"DeviceId", "AppId", "Name", "Model", "PnStatus", "PnToken", "PnMetaData"};
    /** Each user's devices by device id; a device is its fields by name. */
    private final Map<String, Map<String, Map<String, String>>> devices = new ConcurrentHashMap<>();
    /** The users who turned preview features on. */
    private final Map<String, Boolean> previewFeatures = new ConcurrentHashMap<>();

    /** The answer to one request of [user]'s session, as JSON. */
    String answer(String path, String user, Map<String, String> params) {
        Map<String, Map<String, String>> linked = devices.computeIfAbsent(user, u -> new ConcurrentHashMap<>());
        switch (path) {
            case "api/getDevices":
                StringBuilder list = new StringBuilder();
                for (Map<String, String> device : linked.values()) {
                    list.append(list.length() == 0 ? "" : ",").append(toJson(device));
                }
                return "{\"DeviceList\":{\"Devices\":[" + list + "]}}";
            case "api/addDevice":
                // A device is linked only for the signed-in user's own account.
                if (!user.equalsIgnoreCase(params.getOrDefault("username", ""))) {
                    return "{\"AddDeviceResponse\":{\"Status\":\"ADD_DEVICE_FAILED\"}}";
                }
                linked.put(params.get("deviceId"), deviceOf(params));
                return "{\"AddDeviceResponse\":{\"Status\":\"ADD_DEVICE_SUCCEEDED\",\"Token\":\"" + UUID.randomUUID() + "\"}}";
            case "api/saveDevice":
                linked.put(params.get("deviceId"), deviceOf(params));
                return "{\"Saved\":true}";
            case "api/removeDevice":
                return "{\"Removed\":" + (linked.remove(params.get("deviceId")) != null) + "}";
            case "api/setPreviewFeatures":
                previewFeatures.put(user, Boolean.parseBoolean(params.get("enabled")));
                return "{\"Saved\":true}";
            default: // api/getPatientPreferences
                return "{\"Preferences\":{\"Email\":\"" + user + "@example.org\",\"Phone\":\"608-555-0100\","
                    + "\"PasswordLastChangedDate\":\"2026-01-05\",\"PreviewFeaturesEnabled\":" + previewFeatures.getOrDefault(user, false) + "}}";
        }
    }

    private static Map<String, String> deviceOf(Map<String, String> params) {
        Map<String, String> device = new ConcurrentHashMap<>();
        for (String field : DEVICE_FIELDS) {
            String value = params.get(Character.toLowerCase(field.charAt(0)) + field.substring(1));
            if (value != null) {
                device.put(field, value);
            }
        }
        return device;
    }

    private static String toJson(Map<String, String> device) {
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> field : device.entrySet()) {
            json.append(json.length() == 1 ? "" : ",").append('"').append(field.getKey()).append("\":\"")
                .append(field.getValue().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.append('}').toString();
    }
}
