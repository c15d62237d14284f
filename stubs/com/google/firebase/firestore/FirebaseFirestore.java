/*
 * Stand-in for the Firestore client (com.google.firebase:firebase-firestore), which is not served
 * here: the members the app calls, reading documents from a local JSON file instead of the cloud.
 * The file (system property galmero.firestore.data, default stubs/com/google/firebase/firestore/
 * firestore.json) maps document paths to their fields; "{env}" in a path stands for each name in its
 * "environments" list, and {"__ref__": "<path>"} is a reference to another document.
 */
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    private FirebaseFirestore(JsonObject file) {
        for (Map.Entry<String, JsonElement> document : file.getAsJsonObject("documents").entrySet()) {
            for (JsonElement environment : file.getAsJsonArray("environments")) {
                String name = environment.getAsString();
                String fields = document.getValue().toString().replace("{env}", name);
                documents.put(document.getKey().replace("{env}", name), fields(JsonParser.parseString(fields).getAsJsonObject()));
            }
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            Path path = Path.of(System.getProperty("galmero.firestore.data", "stubs/com/google/firebase/firestore/firestore.json"));
            try {
                instance = new FirebaseFirestore(JsonParser.parseString(Files.readString(path)).getAsJsonObject());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public DocumentReference document(String documentPath) {
        if (segments(documentPath) % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference, it must have an even number of segments: " + documentPath);
        }
        return new DocumentReference(this, documentPath);
    }

    public CollectionReference collection(String collectionPath) {
        if (segments(collectionPath) % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference, it must have an odd number of segments: " + collectionPath);
        }
        return new CollectionReference(this, collectionPath);
    }

    private static int segments(String path) {
        return path.split("/").length;
    }

    Map<String, Object> read(String documentPath) {
        return documents.get(documentPath);
    }

    /** The documents directly inside a collection, in file order. */
    List<String> list(String collectionPath) {
        List<String> paths = new ArrayList<>();
        for (String path : documents.keySet()) {
            if (path.startsWith(collectionPath + "/") && path.indexOf('/', collectionPath.length() + 1) < 0) {
                paths.add(path);
            }
        }
        return paths;
    }

    private Map<String, Object> fields(JsonObject object) {
        Map<String, Object> fields = new LinkedHashMap<>();
        object.entrySet().forEach(field -> fields.put(field.getKey(), value(field.getValue())));
        return fields;
    }

    /** Firestore's Java types: Long for whole numbers, Double, String, Boolean, List, Map, DocumentReference. */
    private Object value(JsonElement element) {
        if (element.isJsonNull()) {
            return null;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            element.getAsJsonArray().forEach(item -> list.add(value(item)));
            return list;
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            return object.has("__ref__") ? new DocumentReference(this, object.get("__ref__").getAsString()) : fields(object);
        }
        if (element.getAsJsonPrimitive().isBoolean()) {
            return element.getAsBoolean();
        }
        if (element.getAsJsonPrimitive().isNumber()) {
            double number = element.getAsDouble();
            return number == Math.rint(number) && !element.getAsString().contains(".") ? (Object) element.getAsLong() : (Object) number;
        }
        return element.getAsString();
    }
}
