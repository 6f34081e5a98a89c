/*
 * Runs store operations for pending entries on one background thread and provides helpers for the
 * JSON map of pending entries. The save, remove and resolve entry points switch to the application
 * context and submit the k, l and m tasks. The helpers load the map from the "pending_map"
 * preference, remove entries with no time or older than ten minutes, and trim the map to eight
 * entries by their "w" time. Results reach callers only through the callback interface a, which
 * receives a b record.
 */
package com.tencent.mm.opensdk.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

final class i {
    /**
     * A single thread runs tasks one at a time in submission order, so saves, removes and resolves
     * never overlap.
     */
    private static final ExecutorService at = Executors.newSingleThreadExecutor(
            new j());

    static final class b {
        String J;
        long aq;
        String partnerId;
    }

    interface a {
        void a(b pending);
    }

    /**
     * Does nothing for a null context, a null or empty key, or a null order number; if submission
     * fails, the save is logged and dropped.
     */
    static void a(Context context, String pendingKey, String orderNo, long timestamp,
                  String partnerId) {
        if (context == null || pendingKey == null || pendingKey.length() == 0
                || orderNo == null) {
            return;
        }
        // Uses the application context when one is available, so the queued task does not hold the
        // caller's context.
        Context appContext = c(context);
        try {
            at.execute(new k(appContext, orderNo, timestamp, partnerId, pendingKey));
        } catch (Throwable error) {
            Log.w("MicroMsg.SDK.PayReport", "store save submit ex: " + error.getMessage());
        }
    }

    static void a(Context context, String pendingKey, String orderNo) {
        if (context == null || pendingKey == null || pendingKey.length() == 0
                || orderNo == null) {
            return;
        }
        Context appContext = c(context);
        try {
            at.execute(new l(appContext, pendingKey, orderNo));
        } catch (Throwable error) {
            Log.w("MicroMsg.SDK.PayReport", "store remove submit ex: " + error.getMessage());
        }
    }

    /**
     * Unlike the other entry points, this one does no validation; a null context is passed to the
     * task as null.
     */
    static void a(Context context, String orderNo, a callback) {
        Context appContext = context != null ? c(context) : null;
        m task = new m(appContext, orderNo, callback);
        try {
            at.execute(task);
        } catch (Throwable error) {
            Log.w("MicroMsg.SDK.PayReport", "store resolve submit ex: " + error.getMessage());
            try {
                // On rejection the callback still receives an empty b, so the caller is not left
                // waiting; exceptions from the callback are ignored.
                callback.a(new b());
            } catch (Throwable ignored) {
            }
        }
    }

    // Drops the entries with the oldest "w" time until at most 8 remain
    static void access$7200(JSONObject map) {
        // Each round scans every key and removes the one with the smallest "w"; a missing object
        // or time counts as 0 and goes first, and on a tie the first key seen is removed. With 10
        // entries, two rounds remove the two oldest.
        try {
            while (map.length() > 8) {
                String oldestKey = null;
                long oldestWall = Long.MAX_VALUE;
                Iterator<String> keys = map.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject state = map.optJSONObject(key);
                    long wall = state != null ? state.optLong("w", 0) : 0;
                    if (wall < oldestWall) {
                        oldestKey = key;
                        oldestWall = wall;
                    }
                }
                if (oldestKey == null) return;
                map.remove(oldestKey);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Removes entries whose "w" is missing or not positive, or more than 600000 ms (10 minutes)
     * older than now: with now 1000000 and w 350000 the gap is 650000, so the entry is removed.
     * Keys are collected first and removed afterwards, so the map is not changed while its keys
     * are iterated. Returns true if anything was removed.
     */
    static boolean a(JSONObject map, long now) {
        boolean changed = false;
        try {
            List<String> remove = new ArrayList<String>();
            Iterator<String> keys = map.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject state = map.optJSONObject(key);
                long wall = state != null ? state.optLong("w", 0) : 0;
                if (wall <= 0 || now - wall > 600000L
                        ) remove.add(key);
            }
            for (int i = 0; i < remove.size(); i++) {
                map.remove(remove.get(i));
                changed = true;
            }
        } catch (Throwable ignored) {
        }
        return changed;
    }

    /**
     * A missing, empty or unparsable stored value gives a new empty map.
     */
    static JSONObject a(SharedPreferences sp) {
        try {
            String raw = sp.getString("pending_map", null);
            if (raw != null && raw.length() > 0) return new JSONObject(raw);
        } catch (Throwable ignored) {
        }
        return new JSONObject();
    }

    /**
     * Falls back to the given context if getApplicationContext returns null or throws.
     */
    private static Context c(Context context) {
        try {
            Context appContext = context.getApplicationContext();
            if (appContext != null) return appContext;
        } catch (Throwable ignored) {
        }
        return context;
    }
}
