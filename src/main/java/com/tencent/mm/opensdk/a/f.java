package com.tencent.mm.opensdk.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One pay-report event: a name, the wall time in ms and optional extra fields. b() gives the JSON
 * that is posted, or null when the event has no name (such events are skipped).
 */
final class f {
    final String name;
    final long time;
    final JSONObject extra;

    f(String name, long time, JSONObject extra) {
        this.name = name;
        this.time = time;
        this.extra = extra;
    }

    final JSONObject b() {
        if (name == null || name.length() == 0) return null;
        try {
            // The extra fields are copied, so the event's own object is never changed.
            JSONObject json = extra != null ? new JSONObject(extra.toString()) : new JSONObject();
            json.put("event", name);
            json.put("time", time);
            return json;
        } catch (JSONException error) {
            return null;
        }
    }
}
