// Stand-in for the app's servers: the forest-java backend (203.0.113.10, 203.0.113.1 and the Retrofit
// base URL; paths /forest-java/app/...). Replies carry code 0 on success, else a code and msg.
// Accounts sign in with mobile and password; later calls name the user by a token in the query
// (?token=), a "token" header or "Authorization: Bearer <token>".
package com.jalrinor.fire.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ForestApi {
    private static final String P = "/forest-java/app/";
    private final Store s;

    ForestApi(Store store) {
        this.s = store;
    }

    void register(FireServer server) {
        server.route(P + "login", this::login);
        server.route(P + "register", this::register);
        server.route(P + "userInfo", this::userInfo);
        server.route(P + "favoritePoint/multiSave", r -> saveAll(r, s.likePoints));
        server.route(P + "favoritePoint/list", r -> list(r, s.likePoints));
        server.route(P + "favoritePoint/delete", r -> delete(r, s.likePoints));
        server.routePrefix(P + "favoritePoint/info/", r -> info(r, s.likePoints, P + "favoritePoint/info/", "收藏点"));
        server.route(P + "favoriteTrace/add", this::addTrace);
        server.route(P + "favoriteTrace/list", r -> list(r, s.likeTraces));
        server.route(P + "favoriteTrace/delete", r -> delete(r, s.likeTraces));
        server.routePrefix(P + "favoriteTrace/info/", r -> info(r, s.likeTraces, P + "favoriteTrace/info/", "收藏线"));
        server.route(P + "compass/list", this::compasses);
        server.route(P + "amappoi/queryByName", this::queryByName);
        server.route(P + "gvrpoint/list", this::vrPoints);
    }

    private static JSONObject ok(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("msg", msg);
        return o;
    }

    private static FireServer.Reply fail(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return new FireServer.Reply(o);
    }

    /** The signed-in user; call with s.lock held. */
    private Store.ForestUser user(FireServer.Req r) {
        String token = r.query.get("token");
        if (token == null) token = r.headers.get("token");
        if (token == null) {
            String auth = r.headers.get("Authorization");
            if (auth != null) token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        }
        Store.ForestUser u = token == null ? null : s.forestTokens.get(token.trim());
        if (u == null) throw fail(401, "token失效，请重新登录");
        return u;
    }

    private Object login(FireServer.Req r) {
        String mobile = r.param("mobile");
        String password = r.param("password");
        synchronized (s.lock) {
            Store.ForestUser u = mobile == null ? null : s.forestUsers.get(mobile.trim());
            if (u == null || !u.password.equals(password)) throw fail(500, "账号或密码错误");
            String token = s.hex(16);
            s.forestTokens.put(token, u);
            JSONObject o = ok("登录成功");
            o.put("token", token);
            o.put("data", token);
            return o;
        }
    }

    private Object register(FireServer.Req r) {
        String mobile = r.param("mobile");
        String password = r.param("password");
        String regCode = r.param("regCode");
        if (mobile == null || mobile.trim().isEmpty() || password == null || password.isEmpty()) {
            throw fail(500, "请输入手机号和密码");
        }
        synchronized (s.lock) {
            Long team = regCode == null ? null : s.regCodes.get(regCode.trim());
            if (team == null) throw fail(500, "注册码无效");
            if (s.forestUsers.containsKey(mobile.trim())) throw fail(500, "该手机号已注册");
            Store.ForestUser u = new Store.ForestUser();
            u.userId = s.nextId();
            u.mobile = mobile.trim();
            u.username = u.mobile;
            u.password = password;
            u.teamId = team;
            s.forestUsers.put(u.mobile, u);
            return ok("注册成功");
        }
    }

    private Object userInfo(FireServer.Req r) {
        synchronized (s.lock) {
            Store.ForestUser u = user(r);
            JSONObject user = new JSONObject(true);
            user.put("userId", u.userId);
            user.put("username", u.username);
            user.put("mobile", u.mobile);
            user.put("teamId", u.teamId);
            JSONObject o = ok("success");
            o.put("user", user);
            return o;
        }
    }

    /** Saves the user's items: new ones get an id, an id of the user's own item replaces it. */
    private Object saveAll(FireServer.Req r, Map<Long, JSONObject> items) {
        synchronized (s.lock) {
            Store.ForestUser u = user(r);
            for (Object o : r.arr()) {
                if (o instanceof JSONObject) save(u, (JSONObject) o, items);
            }
            return ok("保存成功");
        }
    }

    private void save(Store.ForestUser u, JSONObject item, Map<Long, JSONObject> items) {
        Long id = item.getLong("id");
        JSONObject old = id == null ? null : items.get(id);
        if (old == null || !Long.valueOf(u.userId).equals(old.getLong("createUserId"))) id = s.nextId();
        item.put("id", id);
        item.put("createUserId", u.userId);
        item.put("createTime", old != null && old.getString("createTime") != null ? old.getString("createTime") : Store.now());
        item.put("delFlag", 0);
        items.put(id, item);
    }

    private Object addTrace(FireServer.Req r) {
        synchronized (s.lock) {
            Store.ForestUser u = user(r);
            save(u, r.obj(), s.likeTraces);
            return ok("保存成功");
        }
    }

    private Object list(FireServer.Req r, Map<Long, JSONObject> items) {
        synchronized (s.lock) {
            Store.ForestUser u = user(r);
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject o : items.values()) if (Long.valueOf(u.userId).equals(o.getLong("createUserId"))) mine.add(o);
            JSONObject o = ok("success");
            o.put("data", FireServer.page(mine, r.intParam("page", 1), r.intParam("limit", 10)));
            return o;
        }
    }

    private Object delete(FireServer.Req r, Map<Long, JSONObject> items) {
        synchronized (s.lock) {
            Store.ForestUser u = user(r);
            for (Object id : r.arr()) {
                Long key = id == null ? null : Long.valueOf(id.toString());
                JSONObject old = key == null ? null : items.get(key);
                if (old != null && Long.valueOf(u.userId).equals(old.getLong("createUserId"))) items.remove(key);
            }
            return ok("删除成功");
        }
    }

    private Object info(FireServer.Req r, Map<Long, JSONObject> items, String prefix, String what) {
        synchronized (s.lock) {
            Store.ForestUser u = user(r);
            JSONObject item;
            try {
                item = items.get(Long.valueOf(r.path.substring(prefix.length())));
            } catch (NumberFormatException e) {
                item = null;
            }
            if (item == null || !Long.valueOf(u.userId).equals(item.getLong("createUserId"))) throw fail(500, what + "不存在");
            JSONObject o = ok("success");
            o.put("data", item);
            return o;
        }
    }

    private Object compasses(FireServer.Req r) {
        synchronized (s.lock) {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject c : s.compasses) if (Store.matches(c.getString("name"), r.param("name"))) found.add(c);
            JSONObject o = ok("success");
            o.put("data", FireServer.page(found, r.intParam("page", 1), r.intParam("limit", 10)));
            return o;
        }
    }

    /** Places by name: kind 0 VR points, 1 points of interest, 2 addresses. */
    private Object queryByName(FireServer.Req r) {
        String name = r.param("name");
        int kind = r.intParam("kind", 1);
        List<JSONObject> found = new ArrayList<>();
        synchronized (s.lock) {
            if (kind == 0) {
                for (Store.VrPoint v : s.vrPoints) {
                    if (!Store.matches(v.name, name)) continue;
                    found.add(bigPoi(found.size() + 1, v.name, "VR全景", "", v.lon, v.lat, v.province, "", ""));
                }
            } else {
                String want = kind == 2 ? "address" : "poi";
                for (Store.Place p : s.places) {
                    if (!want.equals(p.kind) || !Store.matches(p.name, name)) continue;
                    found.add(bigPoi(found.size() + 1, p.name, p.majorCategory, p.mediumCategory, p.lon, p.lat, p.province, p.city, p.region));
                }
            }
        }
        JSONObject o = ok("success");
        o.put("page", page(found, r.intParam("page", 1), r.intParam("limit", 20)));
        return o;
    }

    private static JSONObject bigPoi(int index, String name, String major, String medium, double lon, double lat,
                                     String province, String city, String region) {
        JSONObject o = new JSONObject(true);
        o.put("index", index);
        o.put("name", name);
        o.put("majorCategory", major);
        o.put("mediumCategory", medium);
        o.put("longitude", lon);
        o.put("latitude", lat);
        o.put("province", province);
        o.put("city", city);
        o.put("region", region);
        return o;
    }

    /** VR points whose name or province holds the keyword. */
    private Object vrPoints(FireServer.Req r) {
        String name = r.param("name");
        String province = r.param("province");
        List<JSONObject> found = new ArrayList<>();
        synchronized (s.lock) {
            for (Store.VrPoint v : s.vrPoints) {
                boolean hit = (!notBlank(name) && !notBlank(province))
                        || (notBlank(name) && Store.matches(v.name, name))
                        || (notBlank(province) && Store.matches(v.province, province));
                if (!hit) continue;
                JSONObject o = new JSONObject(true);
                o.put("gid", v.id);
                o.put("id", v.id);
                o.put("geom", "POINT(" + v.lon + " " + v.lat + ")");
                o.put("code", "VR" + v.id);
                o.put("createTime", v.createTime);
                o.put("createUserId", "1");
                o.put("url", v.url);
                o.put("x", v.lon);
                o.put("y", v.lat);
                o.put("name", v.name);
                o.put("province", v.province);
                found.add(o);
            }
        }
        JSONObject o = ok("success");
        o.put("page", page(found, r.intParam("page", 1), r.intParam("limit", 10)));
        return o;
    }

    private static boolean notBlank(String v) {
        return v != null && !v.trim().isEmpty();
    }

    private static JSONObject page(List<JSONObject> all, int page, int limit) {
        if (limit <= 0) limit = 10;
        JSONObject p = new JSONObject(true);
        p.put("totalCount", all.size());
        p.put("pageSize", limit);
        p.put("totalPage", (all.size() + limit - 1) / limit);
        p.put("currPage", page);
        p.put("list", new JSONArray(new ArrayList<Object>(FireServer.page(all, page, limit))));
        return p;
    }
}
