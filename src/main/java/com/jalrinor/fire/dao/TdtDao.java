/*
 * Searches points of interest by keyword through a remote map search endpoint and hands the hits
 * to a Future as a list of Pois. query builds a GET URL whose postStr JSON carries the keyword,
 * fetches it asynchronously, and copies seven fields of each entry in the pois array into a Pois.
 * When the reply holds only statistics and no hits, query calls itself with the first suggested
 * city's admin code, so one search can take two requests. Network errors and a zero count both end
 * with an empty list rather than an error.
 */
package com.jalrinor.fire.dao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.listener.Future;
import com.jalrinor.fire.model.tdt.Pois;
import com.jalrinor.fire.network.OkHttpUtils;
import com.jalrinor.fire.network.ServerHost;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TdtDao {
    /**
     * specify 0 sends no region filter; any other value is written into postStr as the "specify"
     * field.
     */
    public static void query(String key, Future<List<Pois>> future,int specify) {
        String url;
        if (specify == 0) {
            // JSON.toJSONString quotes and escapes the keyword, so a keyword such as a"b becomes
            // "a\"b" and postStr stays valid JSON.
            url = ServerHost.url("http://api.tianditu.gov.cn/v2/search?postStr={\"count\":\"100\",\"keyWord\":") +
                    JSON.toJSONString(key) + ",\"level\":\"18\",\"mapBound\":\"-180,-90,180,90\",\"queryType\":\"7\",\"show\":\"1\",\"start\":\"0\"}&tk=";
        } else {
            url = ServerHost.url("http://api.tianditu.gov.cn/v2/search?postStr={\"count\":\"100\",\"keyWord\":") +
                    JSON.toJSONString(key) + ",\"level\":\"18\",\"mapBound\":\"-180,-90,180,90\",\"queryType\":\"7\",\"show\":\"1\",\"specify\":\"" + specify
                    + "\",\"start\":\"0\"}&tk=";
        }

        // The tk parameter is appended after postStr's closing brace.
        OkHttpUtils.getAsyn(url + "YOUR_TIANDITU_TOKEN", false, new OkHttpUtils.Callback() {
            @Override
            public void onResponse(Object rst, Response response) {
                // If the body parses to null, nothing is delivered to future.
                JSONObject json = JSONObject.parseObject(rst.toString());
                if (json !=null){
                    JSONArray resArray = json.getJSONArray("pois");
                    JSONObject statistics = json.getJSONObject("statistics");
                    List<Pois> list = new ArrayList<>();
                    // A count of 0 returns an empty list before statistics are looked at.
                    if (json.getInteger("count") == 0) {
                        future.onSuccess(list);
                        return;
                    }
                    // Only statistics returned: search again inside the first suggested city
                    if (resArray == null && statistics != null) {
                        // Only the first priorityCitys entry is used, and the nested query reuses
                        // the same future, so the caller is answered by the second request.
                        JSONObject jsonObject = statistics.getJSONArray("priorityCitys").getJSONObject(0);
                        query(key, future, jsonObject.getIntValue("adminCode"));
                        return;
                    }
                    // The null check in the condition lets a reply with neither pois nor
                    // statistics still deliver an empty list.
                    for (int i = 0; resArray != null && i < resArray.size(); i++) {
                        JSONObject object = resArray.getJSONObject(i);
                        Pois pois = new Pois();
                        pois.setAddress(object.getString("address"));
                        pois.setPhone(object.getString("phone"));
                        pois.setPoiType(object.getString("poiType"));
                        pois.setName(object.getString("name"));
                        pois.setSource(object.getString("source"));
                        pois.setHotPointID(object.getString("hotPointID"));
                        pois.setLonlat(object.getString("lonlat"));
                        list.add(pois);
                    }
                    future.onSuccess(list);
                }
            }

            @Override
            public void onError(Call request, Exception e) {
                // Failures are reported through onSuccess with an empty list, so callers see them
                // as "no hits".
                future.onSuccess(new ArrayList<>());
            }
        });
    }
}
