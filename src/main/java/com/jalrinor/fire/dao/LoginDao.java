package com.jalrinor.fire.dao;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.network.OkHttpUtils;
import com.jalrinor.fire.network.ServerHost;

import okhttp3.Call;
import okhttp3.Response;

public class LoginDao {

    /**
     * Checks the stored login and fetches the account state. The handler gets what = 1 with the
     * response text (the reply's value, holding "user_info": identity, identity_text,
     * membership_end_time, oss_url), or what = -1 with the error message.
     */
    public static void checkUser(String phone, String token, Handler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("token", token);
        post("https://api.service.example/app/user/check_v12", params, true, handler);
    }

    /**
     * Cancels the account with the reason the user typed. what = 1 means the account is gone;
     * what = -1 carries the error message (the server's refusal text is already shown as a toast
     * by OkHttpUtils).
     */
    public static void logOff(String phone, String token, String reason, Handler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("token", token);
        params.put("reason", reason);
        post("https://api.service.example/app/user/log_off", params, false, handler);
    }

    /**
     * Asks the server to send a sign-in code by SMS to the phone. what = 1 when it is sent; what = -1
     * carries the error message (the server's refusal text is already shown as a toast by
     * OkHttpUtils).
     */
    public static void sendCode(String phone, Handler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        post("https://api.service.example/app/login/send_code", params, false, handler);
    }

    /**
     * Signs in with the SMS code and the invite code ("" when none). what = 1 with the reply's value
     * (JSONObject: phone, token, invite_code, user_info); what = -1 carries the error message (the
     * server's refusal text is already shown as a toast by OkHttpUtils).
     */
    public static void login(String phone, String code, String inviteCode, Handler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("code", code);
        params.put("invite_code", inviteCode);
        post("https://api.service.example/app/login/index", params, false, handler);
    }

    /** Posts to one of the service backend's addresses; with text the reply's value is sent as its JSON text. */
    private static void post(String url, JSONObject params, boolean text, Handler handler) {
        OkHttpUtils.postAsyn(ServerHost.url(url), params, new OkHttpUtils.Callback() {
            @Override
            public void onError(Call request, Exception e) {
                Message message = new Message();
                message.what = -1;
                message.obj = e.getMessage();
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Object rst, Response response) {
                Message message = new Message();
                message.what = 1;
                // A reply with code 1 but no value gives null; as text that is an empty object.
                message.obj = !text ? rst : rst == null ? "{}" : rst.toString();
                handler.sendMessage(message);
            }
        });
    }
}
