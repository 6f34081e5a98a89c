package com.tencent.mm.opensdk.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.utils.Log;

import org.json.JSONObject;

/**
 * Saves one pending pay order under its pending key in "pending_map": the entry holds the order
 * number "o", the order timestamp "t", the partner id "p" and the wall time "w" of the save.
 * Expired entries are dropped first and at most 8 entries are kept.
 */
final class k implements Runnable {
    /** SharedPreferences file of the pending-order store (used by k, l and m). */
    static final String PREFS = "wechat_pay_pending";

    private final Context context;
    private final String orderNo;
    private final long timestamp;
    private final String partnerId;
    private final String pendingKey;

    k(Context context, String orderNo, long timestamp, String partnerId, String pendingKey) {
        this.context = context;
        this.orderNo = orderNo;
        this.timestamp = timestamp;
        this.partnerId = partnerId;
        this.pendingKey = pendingKey;
    }

    @Override
    public final void run() {
        try {
            SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            JSONObject map = i.a(sp);
            long now = System.currentTimeMillis();
            i.a(map, now);
            JSONObject entry = new JSONObject();
            entry.put("o", orderNo);
            entry.put("t", timestamp);
            // A null partner id leaves "p" out.
            entry.put("p", partnerId);
            entry.put("w", now);
            map.put(pendingKey, entry);
            i.access$7200(map);
            sp.edit().putString("pending_map", map.toString()).commit();
        } catch (Throwable error) {
            Log.w("MicroMsg.SDK.PayReport", "store save ex: " + error.getMessage());
        }
    }
}
