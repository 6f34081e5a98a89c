package com.jalrinor.fire;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.network.ServerHost;
import com.jalrinor.fire.server.FireServer;
import com.jalrinor.fire.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement server (stubs/server) once and points the app's one host setting at it;
 * also the few helpers the tests share: sessions on that server, waiting, reading the screen.
 */
public final class TestServer {
    private static FireServer server;

    private TestServer() {
    }

    public static synchronized FireServer get() {
        if (server == null) {
            try {
                server = FireServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(ServerHost.PROPERTY, server.baseUrl());
        return server;
    }

    /** The app's calls are asynchronous: idles the main looper until done, for ten seconds at most. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Posts JSON to the server (with the forest-java token header unless null) and returns the reply. */
    public static JSONObject post(String path, String json, String forestToken) throws IOException {
        Request.Builder request = new Request.Builder().url(get().baseUrl() + path)
                .post(RequestBody.create(json, MediaType.parse("application/json")));
        if (forestToken != null) request.header("token", forestToken);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSONObject.parseObject(response.body().string());
        }
    }

    /** Signs the phone in by SMS (invite code may be "") and stores the session as the app does; returns the reply's value. */
    public static JSONObject signIn(String phone, String invite) throws IOException {
        post("/app/login/send_code", "{\"phone\":\"" + phone + "\"}", null);
        JSONObject reply = post("/app/login/index", "{\"phone\":\"" + phone + "\",\"code\":\""
                + get().lastSmsCode(phone) + "\",\"invite_code\":\"" + invite + "\"}", null);
        JSONObject value = reply.getJSONObject("value");
        SPUtils.put(RuntimeEnvironment.getApplication(), "phone", phone);
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", value.getString("token"));
        return value;
    }

    /** Buys a membership for the signed-in phone and has the server mark the order paid. */
    public static void buyMembership(String phone, String token, int mpId) throws IOException {
        JSONObject order = post("/app/pay/create", "{\"phone\":\"" + phone + "\",\"token\":\"" + token
                + "\",\"mp_id\":" + mpId + ",\"pay_way\":0}", null);
        get().markPaid(order.getJSONObject("value").getString("o_number"));
    }

    /** The latest toast's text once the main looper has run what is posted (the app posts its toasts). */
    public static String toast() {
        shadowOf(getMainLooper()).idle();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Measures and lays the view out on a phone-sized screen, so lists create their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text, or null. */
    public static View withText(View root, String text) {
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
