// Stand-in for the app's servers: the outside web APIs the app calls, answered from the server's own
// places. Amap place search (/v3/place/text, restapi.amap.com), Tianditu search (/v2/search,
// api.tianditu.gov.cn; a search spanning several cities first answers with city statistics, as the
// app's TdtDao expects), Mapbox Tilequery on the terrain tileset (/v4/.../tilequery, api.mapbox.com:
// the contour polygons that hold a point, from the server's own hills), and the WeChat pay-event
// report (log.wechatpay.cn), which is only recorded.
package com.jalrinor.fire.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WebApis {
    private final Store s;

    WebApis(Store store) {
        this.s = store;
    }

    void register(FireServer server) {
        server.route("/v3/place/text", this::amapPlaces);
        server.route("/v2/search", this::tiandituSearch);
        server.route("/mmpayendpointreport/opensdkreport", this::payReport);
        server.routePrefix("/v4/mapbox.mapbox-terrain-v2/tilequery/", this::tilequery);
    }

    private List<Store.Place> find(String keyword) {
        List<Store.Place> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return found;
        synchronized (s.lock) {
            for (Store.Place p : s.places) if (Store.matches(p.name, keyword)) found.add(p);
        }
        return found;
    }

    /**
     * The key parameter is never read, unlike Amap's place search, which rejects a request without
     * a valid key; the ids are built from a hash of the place name rather than being Amap's own
     * ids.
     */
    private Object amapPlaces(FireServer.Req r) {
        String keywords = r.param("keywords");
        JSONObject o = new JSONObject(true);
        if (keywords == null || keywords.trim().isEmpty()) {
            o.put("status", "0");
            o.put("info", "INVALID_PARAMS");
            o.put("infocode", "20000");
            return o;
        }
        List<Store.Place> found = find(keywords);
        JSONArray pois = new JSONArray();
        for (Store.Place p : FireServer.page(found, r.intParam("page", 1), r.intParam("offset", 20))) {
            JSONObject poi = new JSONObject(true);
            poi.put("id", "B0" + Math.abs(p.name.hashCode()));
            poi.put("name", p.name);
            poi.put("type", p.majorCategory + ";" + p.mediumCategory);
            poi.put("address", p.address);
            poi.put("location", p.lon + "," + p.lat);
            poi.put("pname", p.province);
            poi.put("cityname", p.city);
            poi.put("adname", p.region);
            pois.add(poi);
        }
        o.put("status", "1");
        o.put("info", "OK");
        o.put("infocode", "10000");
        o.put("count", String.valueOf(found.size()));
        o.put("pois", pois);
        return o;
    }

    /**
     * The tk key is never read here, whereas Tianditu's search API needs a valid one.
     */
    private Object tiandituSearch(FireServer.Req r) {
        JSONObject post;
        try {
            post = JSON.parseObject(r.param("postStr"));
        } catch (RuntimeException e) {
            post = null;
        }
        JSONObject o = new JSONObject(true);
        JSONObject status = new JSONObject(true);
        if (post == null || post.getString("keyWord") == null) {
            status.put("infocode", 3000);
            status.put("cndesc", "参数错误");
            o.put("status", status);
            return o;
        }
        String keyWord = post.getString("keyWord");
        Integer specify = post.getInteger("specify");
        List<Store.Place> found = new ArrayList<>();
        for (Store.Place p : find(keyWord)) if (specify == null || p.adminCode == specify) found.add(p);
        status.put("infocode", 1000);
        status.put("cndesc", "服务正常");
        o.put("keyWord", keyWord);
        o.put("status", status);

        Map<Integer, List<Store.Place>> byCity = new LinkedHashMap<>();
        for (Store.Place p : found) byCity.computeIfAbsent(p.adminCode, k -> new ArrayList<>()).add(p);
        if (specify == null && byCity.size() > 1) {
            List<Map.Entry<Integer, List<Store.Place>>> cities = new ArrayList<>(byCity.entrySet());
            cities.sort((a, b) -> b.getValue().size() - a.getValue().size());
            JSONArray priority = new JSONArray();
            for (Map.Entry<Integer, List<Store.Place>> e : cities) {
                JSONObject c = new JSONObject(true);
                c.put("adminCode", e.getKey());
                c.put("name", e.getValue().get(0).city);
                c.put("count", e.getValue().size());
                priority.add(c);
            }
            JSONObject statistics = new JSONObject(true);
            statistics.put("priorityCitys", priority);
            o.put("resultType", 2);
            o.put("count", found.size());
            o.put("statistics", statistics);
            return o;
        }
        int start = post.getIntValue("start");
        int count = post.getInteger("count") == null ? 10 : post.getIntValue("count");
        JSONArray pois = new JSONArray();
        for (int i = start; i < found.size() && i < start + count; i++) {
            Store.Place p = found.get(i);
            JSONObject poi = new JSONObject(true);
            poi.put("name", p.name);
            poi.put("address", p.province + p.city + p.region + p.address);
            poi.put("phone", p.phone);
            poi.put("poiType", "101");
            poi.put("source", "0");
            poi.put("hotPointID", String.valueOf(Math.abs((p.name + p.adminCode).hashCode())));
            poi.put("lonlat", p.lon + "," + p.lat);
            pois.add(poi);
        }
        o.put("resultType", 1);
        o.put("count", found.size());
        if (!pois.isEmpty()) o.put("pois", pois);
        return o;
    }

    private Object payReport(FireServer.Req r) {
        synchronized (s.lock) {
            s.payReports.add(String.valueOf(r.param("events")));
        }
        FireServer.log("pay report " + r.param("keyid") + ": " + r.param("events"));
        return "{}";
    }

    /**
     * Tilequery of the terrain's contour layer at "{lon},{lat}.json": every 10 m contour polygon of a
     * hill that holds the point, highest first (at most limit). A hill's ground falls evenly from its
     * summit to 0 m at its foot's radius; a point on no hill is in no polygon.
     */
    private Object tilequery(FireServer.Req r) {
        String[] lonLat = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".json", "").split(",");
        double lon = Double.parseDouble(lonLat[0]);
        double lat = Double.parseDouble(lonLat[1]);
        // Unlike Mapbox Tilequery, which allows at most 50, this stub puts no cap on limit. It
        // ignores the access token and the radius and layers parameters, and always answers from
        // the contour layer.
        int limit = r.intParam("limit", 5);
        Object geometry = JSON.parseObject("{\"type\":\"Point\",\"coordinates\":[" + lon + "," + lat + "]}");
        Object tilequery = JSON.parseObject("{\"distance\":0,\"geometry\":\"polygon\",\"layer\":\"contour\"}");
        JSONArray features = new JSONArray();
        synchronized (s.lock) {
            for (double[] hill : s.hills) {
                double dx = (lon - hill[0]) * 111320 * Math.cos(Math.toRadians(lat));
                double dy = (lat - hill[1]) * 110540;
                double ground = hill[2] * (1 - Math.hypot(dx, dy) / hill[3]);
                for (int ele = (int) (ground / 10) * 10; ele > 0 && features.size() < limit; ele -= 10) {
                    JSONObject feature = new JSONObject(true);
                    feature.put("type", "Feature");
                    feature.put("geometry", geometry);
                    JSONObject properties = new JSONObject(true);
                    properties.put("ele", ele);
                    properties.put("tilequery", tilequery);
                    feature.put("properties", properties);
                    features.add(feature);
                }
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("type", "FeatureCollection");
        o.put("features", features);
        return o;
    }
}
