package com.jalrinor.fire.dao;

import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.listener.Future;
import com.jalrinor.fire.network.OkHttpUtils;
import com.jalrinor.fire.network.ServerHost;

import okhttp3.Call;
import okhttp3.Response;

public class SettingDao {

    /**
     * Fetches one group of app settings by type (6 = the update page's grid of links). The future
     * gets the reply's value unparsed, e.g. {"res_info":[{"url":…, "title":…}, …]}; its toString()
     * is that JSON text.
     */
    public static void getSetting(int type, Future<Object> future) {
        String url = ServerHost.url("https://api.service.example/app/setting/get");
        JSONObject params = new JSONObject();
        params.put("type", type);
        OkHttpUtils.postAsyn(url, params, new OkHttpUtils.Callback() {
            @Override
            public void onError(Call request, Exception e) {
                future.onError(e);
            }

            @Override
            public void onResponse(Object rst, Response response) {
                future.onSuccess(rst);
            }
        });
    }
}
