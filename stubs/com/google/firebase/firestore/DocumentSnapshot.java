/*
 * Stand-in for Firestore's DocumentSnapshot (see FirebaseFirestore): one document's id and fields,
 * null fields when the document does not exist; toObject maps the fields onto a class by property
 * name.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public <T> T toObject(Class<T> valueType) {
        // Gson maps fields by declared name here, and references reach the class as path strings;
        // Firestore's own mapper goes by getters, setters and public fields and keeps
        // DocumentReference objects.
        return data == null ? null : new Gson().fromJson(json(data), valueType);
    }

    private static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            ((Map<?, ?>) value).forEach((key, field) -> object.add(key.toString(), json(field)));
            return object;
        }
        if (value instanceof List) {
            JsonArray array = new JsonArray();
            ((List<?>) value).forEach(item -> array.add(json(item)));
            return array;
        }
        if (value instanceof DocumentReference) {
            return new JsonPrimitive(((DocumentReference) value).getPath());
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return new JsonPrimitive(value.toString());
    }
}
