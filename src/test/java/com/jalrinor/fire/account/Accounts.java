package com.jalrinor.fire.account;

import com.jalrinor.fire.TestServer;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.server.FireServer;
import com.jalrinor.fire.utils.SPUtils;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the account tests share: sessions on the replacement server, waiting, finding views. */
final class Accounts {
    private Accounts() {
    }

    /** Signs the phone in by SMS (invite code may be "") and stores the session as the app does; returns the reply's value. */
    static JSONObject signIn(FireServer server, Context app, String phone, String invite) throws Exception {
        post(server, "/app/login/send_code", "{\"phone\":\"" + phone + "\"}", null);
        JSONObject reply = post(server, "/app/login/index", "{\"phone\":\"" + phone + "\",\"code\":\""
                + server.lastSmsCode(phone) + "\",\"invite_code\":\"" + invite + "\"}", null);
        JSONObject value = reply.getJSONObject("value");
        SPUtils.put(app, "phone", phone);
        SPUtils.put(app, "token", value.getString("token"));
        return value;
    }

    /** Buys a membership for the signed-in phone and has the server mark the order paid. */
    static void buyMembership(FireServer server, String phone, String token, int mpId) throws Exception {
        JSONObject order = post(server, "/app/pay/create", "{\"phone\":\"" + phone + "\",\"token\":\"" + token
                + "\",\"mp_id\":" + mpId + ",\"pay_way\":0}", null);
        server.markPaid(order.getJSONObject("value").getString("o_number"));
    }

    /** Registers and signs in a forest-java account, storing its token where the password login does. */
    static String forestSignIn(FireServer server, Context app, String mobile) throws Exception {
        post(server, "/forest-java/app/register", "{\"mobile\":\"" + mobile + "\",\"password\":\"pw\",\"regCode\":\"FIRE-TEAM-01\"}", null);
        String token = post(server, "/forest-java/app/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"pw\"}", null).getString("token");
        SPUtils.put(app, "user.token", token);
        return token;
    }

    static JSONObject post(FireServer server, String path, String json, String forestToken) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.parse("application/json")));
        if (forestToken != null) request.header("token", forestToken);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSONObject.parseObject(response.body().string());
        }
    }

    /** The latest toast's text once the main looper has run what is posted (Toasts posts). */
    static String toast() {
        shadowOf(getMainLooper()).idle();
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
