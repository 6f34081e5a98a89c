// Stand-in for RongCloud's IM SDK (message): JSON helpers for the built-in bodies' encode()/decode.
package io.rong.message;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

final class Json {
    private Json() {}

    static JSONObject parse(byte[] data) {
        try {
            return data == null ? new JSONObject() : new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            if (value != null) json.put(key, value);
        } catch (Exception ignored) {
            // only non-finite numbers fail
        }
    }

    static byte[] bytes(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    static String str(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }
}
