/*
 * Asks the server for version information for the stored user and relays the outcome to a Handler
 * as a Message. checkVersion reads phone and token from SPUtils, using empty strings when they are
 * absent, and posts them with platform 0. The handler receives what=1 with the raw response text,
 * or what=-1 with the exception message.
 */
package com.jalrinor.fire.dao;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.FireApplication;
import com.jalrinor.fire.network.OkHttpUtils;
import com.jalrinor.fire.network.ServerHost;
import com.jalrinor.fire.utils.SPUtils;

import okhttp3.Call;
import okhttp3.Response;

public class VersionDao {

    public static void checkVersion(Handler handler) {
        String url = ServerHost.url("https://api.service.example/app/version/get_v9");
        JSONObject object = new JSONObject();
        String token = SPUtils.get(FireApplication.context,"token","").toString();
        String phone = SPUtils.get(FireApplication.context,"phone","").toString();
        Log.e("ResponseHandlingInputStream", "checkVersion: "+phone);
        object.put("phone", phone);
        object.put("token", token);
        object.put("platform", 0);

        OkHttpUtils.postAsyn(url, object, new OkHttpUtils.Callback() {

            @Override
            public void onError(Call request, Exception e) {
                // what -1 marks a failed request; obj may be null if the exception has no message.
                Message message = new Message();
                message.what = -1;
                message.obj = e.getMessage();
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Object rst, Response response) {
                Log.e("object.toString()",rst.toString());
                String json = rst.toString();
                // The response is passed on unparsed, so the handler must parse the JSON text
                // itself.
                Message message = new Message();
                message.what = 1;
                message.obj = json;
                handler.sendMessage(message);
            }

        });

    }
}
