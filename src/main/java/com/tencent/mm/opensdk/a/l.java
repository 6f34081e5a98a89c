package com.tencent.mm.opensdk.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.utils.Log;

import org.json.JSONObject;

/**
 * Removes the pending entry saved under a pending key when it belongs to the given order number
 * (an entry that is not an object goes too). Expired entries are dropped on the way.
 */
final class l implements Runnable {
    private final Context context;
    private final String pendingKey;
    private final String orderNo;

    l(Context context, String pendingKey, String orderNo) {
        this.context = context;
        this.pendingKey = pendingKey;
        this.orderNo = orderNo;
    }

    @Override
    public final void run() {
        try {
            SharedPreferences sp = context.getSharedPreferences(k.PREFS, Context.MODE_PRIVATE);
            JSONObject map = i.a(sp);
            boolean changed = i.a(map, System.currentTimeMillis());
            if (map.has(pendingKey)) {
                JSONObject entry = map.optJSONObject(pendingKey);
                if (entry == null || orderNo.equals(entry.optString("o", null))) {
                    map.remove(pendingKey);
                    changed = true;
                }
            }
            if (changed) sp.edit().putString("pending_map", map.toString()).commit();
        } catch (Throwable error) {
            Log.w("MicroMsg.SDK.PayReport", "store remove ex: " + error.getMessage());
        }
    }
}
