// Stand-in for the app's servers: the customer-service agent API (/csr/* at api.example). Agents sign
// in with username and the MD5 hex of their password; later calls carry username and token.
// Replies are {code:1, value} or {code:-1, msg}. Each agent sees only the chat groups assigned to it
// (a group is made when an app user first asks for its send config) and keeps its own quick replies
// and coupons.
package com.jalrinor.fire.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class CsrAgentApi {
    private static final int QUICK_REPLY_PAGE = 30;
    private final Store s;

    CsrAgentApi(Store store) {
        this.s = store;
    }

    void register(FireServer server) {
        server.route("/csr/login/index", this::login);
        server.route("/csr/user/check", this::check);
        server.route("/csr/login/out", r -> {
            synchronized (s.lock) {
                agent(r).token = null;
                return ok(new JSONObject());
            }
        });
        server.route("/csr/rong_cloud/get_send_config", this::sendConfig);
        server.route("/csr/chat/get_group_info_v12", this::groupInfo);
        server.route("/csr/search/phone", this::searchPhone);
        server.route("/csr/quick_reply/list", this::quickReplies);
        server.route("/csr/quick_reply/create", this::createQuickReply);
        server.route("/csr/quick_reply/edit", this::editQuickReply);
        server.route("/csr/quick_reply/delete", this::deleteQuickReply);
        server.route("/csr/coupon/get", this::couponCatalog);
        server.route("/csr/coupon/create", this::createCoupon);
        server.route("/csr/chat/edit_remarks", this::editRemarks);
        server.route("/csr/chat/sms", this::smsRemind);
    }

    private static JSONObject ok(Object value) {
        JSONObject o = new JSONObject(true);
        o.put("code", 1);
        o.put("value", value);
        o.put("msg", "success");
        return o;
    }

    private static FireServer.Reply fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", -1);
        o.put("msg", msg);
        return new FireServer.Reply(o);
    }

    /** The signed-in agent; call with s.lock held. */
    private Store.Agent agent(FireServer.Req r) {
        Store.Agent a = s.agent(String.valueOf(r.param("username")).trim());
        String token = r.param("token");
        if (a == null || a.token == null || !a.token.equals(token)) throw fail("客服登录已失效，请重新登录");
        return a;
    }

    /** A group of this agent, or a failure. */
    private Store.Group ownGroup(Store.Agent a, String groupId) {
        Store.Group g = groupId == null ? null : s.groups.get(groupId.trim());
        if (g == null || !a.username.equals(g.agent)) throw fail("该会话已不再由当前客服负责");
        return g;
    }

    private Object login(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Agent a = s.agent(String.valueOf(r.param("username")).trim());
            String passw = r.param("passw");
            if (a == null || passw == null || !a.passwordMd5.equalsIgnoreCase(passw.trim())) throw fail("账号或密码错误");
            a.token = s.hex(16);
            JSONObject v = new JSONObject(true);
            v.put("token", a.token);
            return ok(v);
        }
    }

    private Object check(FireServer.Req r) {
        synchronized (s.lock) {
            agent(r);
            JSONObject info = new JSONObject(true);
            for (Store.Agent other : s.agents) {
                JSONObject n = new JSONObject(true);
                n.put("name", other.name);
                info.put(other.rongId, n);
            }
            JSONObject v = new JSONObject(true);
            v.put("csr_info", info);
            return ok(v);
        }
    }

    private Object sendConfig(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Agent a = agent(r);
            if (a.rongToken == null) a.rongToken = a.rongId + ":" + s.hex(12);
            JSONObject v = new JSONObject(true);
            v.put("rong_cloud_csr_id", a.rongId);
            v.put("rong_cloud_csr_token", a.rongToken);
            return ok(v);
        }
    }

    private JSONObject record(Store.Group g) {
        Store.Account u = s.accounts.get(g.phone);
        Store.Membership m = u == null ? null : s.activeMembership(u);
        JSONObject o = new JSONObject(true);
        o.put("phone", Store.maskPhone(g.phone));
        o.put("identity", u == null ? "0" : String.valueOf(s.identity(u)));
        o.put("online", u != null && !u.cancelled && u.token != null);
        o.put("rong_cloud_user_id", u == null ? "" : u.rongUserId);
        o.put("status", u == null || u.cancelled ? 0 : 1);
        o.put("mp_id", m == null ? 0 : m.id);
        o.put("remarks", g.remarks);
        return o;
    }

    private JSONObject groupReply(List<Store.Group> groups) {
        JSONObject info = new JSONObject(true);
        for (Store.Group g : groups) info.put(g.id, record(g));
        JSONObject v = new JSONObject(true);
        v.put("group_info", info);
        v.put("now_time", Store.nowSeconds());
        return ok(v);
    }

    private Object groupInfo(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Agent a = agent(r);
            JSONArray ids = r.obj().getJSONArray("group_ids");
            List<Store.Group> found = new ArrayList<>();
            if (ids != null) {
                for (Object id : ids) {
                    Store.Group g = id == null ? null : s.groups.get(id.toString().trim());
                    if (g != null && a.username.equals(g.agent)) found.add(g);
                }
            }
            return groupReply(found);
        }
    }

    private Object searchPhone(FireServer.Req r) {
        String phone = r.param("phone");
        synchronized (s.lock) {
            Store.Agent a = agent(r);
            List<Store.Group> found = new ArrayList<>();
            if (phone != null && !phone.trim().isEmpty()) {
                for (Store.Group g : s.groups.values()) {
                    if (a.username.equals(g.agent) && g.phone.contains(phone.trim())) found.add(g);
                }
            }
            return groupReply(found);
        }
    }

    private Object quickReplies(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Agent a = agent(r);
            JSONArray info = new JSONArray();
            info.addAll(FireServer.page(a.quickReplies, r.intParam("page", 1), QUICK_REPLY_PAGE));
            JSONObject v = new JSONObject(true);
            v.put("info", info);
            return ok(v);
        }
    }

    private Object createQuickReply(FireServer.Req r) {
        String answer = r.param("answer");
        if (answer == null || answer.trim().isEmpty()) throw fail("请输入回复内容");
        synchronized (s.lock) {
            Store.Agent a = agent(r);
            JSONObject o = new JSONObject(true);
            o.put("id", s.nextId());
            o.put("answer", answer.trim());
            a.quickReplies.add(o);
            return ok(o);
        }
    }

    private JSONObject ownReply(Store.Agent a, int id) {
        for (JSONObject o : a.quickReplies) if (o.getIntValue("id") == id) return o;
        throw fail("快捷回复不存在");
    }

    private Object editQuickReply(FireServer.Req r) {
        String answer = r.param("answer");
        if (answer == null || answer.trim().isEmpty()) throw fail("请输入回复内容");
        synchronized (s.lock) {
            JSONObject o = ownReply(agent(r), r.intParam("id", -1));
            o.put("answer", answer.trim());
            return ok(o);
        }
    }

    private Object deleteQuickReply(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Agent a = agent(r);
            a.quickReplies.remove(ownReply(a, r.intParam("id", -1)));
            return ok(new JSONObject());
        }
    }

    private Object couponCatalog(FireServer.Req r) {
        synchronized (s.lock) {
            agent(r);
            JSONArray packages = new JSONArray();
            for (Store.Membership m : s.memberships) {
                if (!m.forSale) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", m.id);
                o.put("title", m.title);
                o.put("price_origin", m.priceOrigin);
                packages.add(o);
            }
            JSONArray prices = new JSONArray();
            for (Map.Entry<String, String> e : s.couponPrices.entrySet()) {
                JSONObject o = new JSONObject(true);
                o.put("id", e.getKey());
                o.put("price", e.getValue());
                prices.add(o);
            }
            JSONObject v = new JSONObject(true);
            v.put("membership_package", packages);
            v.put("prices", prices);
            return ok(v);
        }
    }

    /** A coupon (an unpaid order) for the group's user; the agent sends its number in the chat. */
    private Object createCoupon(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Agent a = agent(r);
            Store.Group g = ownGroup(a, r.param("group_id"));
            int mpId = r.intParam("mp_id", 0);
            Store.Membership m = s.membership(mpId);
            if (mpId != -1 && (m == null || !m.forSale)) throw fail("会员套餐不存在");
            String priceId = r.param("price_id");
            String price = priceId == null ? null : s.couponPrices.get(priceId.trim());
            if (price == null) throw fail("优惠金额不存在");
            String remarks = r.param("remarks") == null ? "" : r.param("remarks").trim();
            if (remarks.codePointCount(0, remarks.length()) > 10) throw fail("备注请控制在10字内");
            Store.Order o = new Store.Order();
            o.number = s.orderNumber("CPN");
            o.kind = "coupon";
            o.mpId = mpId;
            o.amount = Double.parseDouble(price);
            o.subject = m == null ? "其他业务" : m.title;
            o.createTime = Store.now();
            o.agent = a.username;
            o.groupId = g.id;
            o.priceId = priceId.trim();
            o.remarks = remarks;
            s.orders.put(o.number, o);
            FireServer.log("coupon " + o.number + " made by " + a.username + " for " + g.id + " (unpaid)");
            JSONObject v = new JSONObject(true);
            v.put("o_number", o.number);
            return ok(v);
        }
    }

    private Object editRemarks(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Group g = ownGroup(agent(r), r.param("group_id"));
            String remarks = r.param("remarks") == null ? "" : r.param("remarks").trim();
            if (remarks.length() > 100) throw fail("备注请控制在100字内");
            g.remarks = remarks;
            return ok(new JSONObject());
        }
    }

    /** Texts the group's user that a reply waits in the chat (written to the log). */
    private Object smsRemind(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Agent a = agent(r);
            Store.Group g = ownGroup(a, r.param("group_id"));
            double sentSeconds;
            try {
                sentSeconds = Double.parseDouble(r.param("sent_time"));
            } catch (RuntimeException e) {
                throw fail("消息时间无效");
            }
            String text = "客服于 " + new SimpleDateFormat("MM-dd HH:mm").format(new Date((long) (sentSeconds * 1000)))
                    + " 回复了您的消息，请打开火眼地图查看。";
            s.smsReminders.add(g.phone + " " + text);
            FireServer.log("SMS to " + g.phone + " from " + a.username + ": " + text);
            JSONObject v = new JSONObject(true);
            v.put("message", "短信已发送");
            return ok(v);
        }
    }
}
