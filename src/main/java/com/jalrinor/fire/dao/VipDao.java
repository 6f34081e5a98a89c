/*
 * Wraps three membership endpoints, each posted asynchronously through OkHttpUtils with its
 * outcome passed to a Future. getMemberShipPackage turns the mp_info array into Vip objects,
 * createOrder builds a VipObject from the whole reply of a pay request, and inputCode forwards the
 * raw reply of a code redemption. In all three, transport errors go to future.onError.
 */
package com.jalrinor.fire.dao;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.listener.Future;
import com.jalrinor.fire.model.vip.Vip;
import com.jalrinor.fire.model.vip.VipObject;
import com.jalrinor.fire.network.OkHttpUtils;
import com.jalrinor.fire.network.ServerHost;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VipDao {
    public static void getMemberShipPackage(Future<List<Vip>> future) {
        String url = ServerHost.url("https://api.service.example/app/membership_package/get");
        OkHttpUtils.postAsyn(url, new OkHttpUtils.Callback() {
            @Override
            public void onError(Call request, Exception e) {
                future.onError(e);
            }

            @Override
            public void onResponse(Object rst, Response response) {
                JSONObject json = JSONObject.parseObject(rst.toString());
                // A body that parses to null produces no callback, while a missing mp_info is
                // reported as an error.
                if (json != null) {
                    JSONArray array = json.getJSONArray("mp_info");
                    if (array == null) {
                        future.onError(new Exception("Response has no mp_info"));
                        return;
                    }
                    List<Vip> vipList = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // Vip receives id, the discounted price as a Double, the original price as
                        // a string and the title, in that order.
                        Vip vip = new Vip(object.getInteger("id"), object.getDouble("price_discount"),
                                object.getString("price_origin"), object.getString("title"));
                        vipList.add(vip);
                    }
                    future.onSuccess(vipList);

                }
            }
        });
    }

    public static void createOrder(int vipId, int payTab, Future<VipObject> future) {
        String url = ServerHost.url("https://api.service.example/app/pay/create");
        // The body is built as text and parsed back into a JSONObject; vipId 3 with payTab 1 gives
        // {"mp_id":3,"pay_way":1}.
        String params = "{\"mp_id\":" + vipId + ",\"pay_way\":" + payTab + "}";
        OkHttpUtils.postAsyn(url, JSONObject.parseObject(params), new OkHttpUtils.Callback() {
            @Override
            public void onError(Call request, Exception e) {
                future.onError(e);
            }

            @Override
            public void onResponse(Object rst, Response response) {
                JSONObject json = JSONObject.parseObject(rst.toString());
                // No status field is checked here: whatever fill makes of the reply is delivered
                // as success.
                VipObject vipObject = VipObject.fill(json);
                future.onSuccess(vipObject);
            }
        });
    }


    public static void inputCode(String code, Future<Object> future) {
        String url = ServerHost.url("https://api.service.example/app/membership_code/input");
        JSONObject params = new JSONObject();
        // String.valueOf turns a null code into the text "null" rather than leaving the field out.
        params.put("m_code", String.valueOf(code));
        OkHttpUtils.postAsyn(url, params, new OkHttpUtils.Callback() {
            @Override
            public void onError(Call request, Exception e) {
                future.onError(e);
            }

            @Override
            public void onResponse(Object rst, Response response) {
                // The raw response object is handed over unchanged, so the caller decides whether
                // the code was accepted.
                future.onSuccess(rst);
            }
        });
    }
}
