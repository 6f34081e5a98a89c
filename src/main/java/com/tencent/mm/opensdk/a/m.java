package com.tencent.mm.opensdk.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.utils.Log;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Looks up the pending entry of an order number and answers the callback with it: J = pending
 * key, aq = order timestamp, partnerId. The newest save wins when several match. Without a
 * context, an order number or a match, the answer is an empty i.b. Expired entries are dropped
 * on the way.
 */
final class m implements Runnable {
    private final Context context;
    private final String orderNo;
    private final i.a callback;

    m(Context context, String orderNo, i.a callback) {
        this.context = context;
        this.orderNo = orderNo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        i.b pending = new i.b();
        try {
            if (context != null && orderNo != null) {
                SharedPreferences sp = context.getSharedPreferences(k.PREFS, Context.MODE_PRIVATE);
                JSONObject map = i.a(sp);
                boolean changed = i.a(map, System.currentTimeMillis());
                long newest = Long.MIN_VALUE;
                Iterator<String> keys = map.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject entry = map.optJSONObject(key);
                    if (entry == null || !orderNo.equals(entry.optString("o", null))) continue;
                    long wall = entry.optLong("w", 0);
                    if (wall < newest) continue;
                    newest = wall;
                    pending.J = key;
                    pending.aq = entry.optLong("t", 0);
                    pending.partnerId = entry.optString("p", null);
                }
                if (changed) sp.edit().putString("pending_map", map.toString()).commit();
            }
        } catch (Throwable error) {
            Log.w("MicroMsg.SDK.PayReport", "store resolve ex: " + error.getMessage());
        }
        try {
            if (callback != null) callback.a(pending);
        } catch (Throwable error) {
            Log.w("MicroMsg.SDK.PayReport", "store resolve callback ex: " + error.getMessage());
        }
    }
}
