/*
 * Parses JSON with Gson after pruning null-like members, so the bean keeps its own field values
 * wherever the data held null or the string "null". parseClassExcludeNull builds a tree, prunes it
 * when the root is an object, then binds the tree to the class.
 */
package com.evvalin.skip.utils.select;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON into a bean leaving out null members and members whose text is "null", so those
 * fields keep the bean's own values.
 */
public class JsonExcludeNull {
    private static final Gson GSON = new Gson();

    public static <T> T parseClassExcludeNull(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        // Malformed JSON makes the parser throw. An array or primitive root is bound unpruned.
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonObject()) {
            removeNulls(element.getAsJsonObject());
        }
        return GSON.fromJson(element, clazz);
    }

    private static void removeNulls(JsonObject object) {
        // Keys are collected and removed afterwards, because removing during the entrySet loop
        // would break the iteration.
        List<String> drop = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()
                    || (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && "null".equals(value.getAsString()))) {
                drop.add(entry.getKey());
            } else if (value.isJsonObject()) {
                // Nested objects are pruned too; objects inside arrays are not reached.
                removeNulls(value.getAsJsonObject());
            }
        }
        for (String key : drop) {
            object.remove(key);
        }
    }
}
