// Stand-in for the app's servers: the service backend (api.service.example, csr-api.example) and the
// pay service (pay-service.example). Replies are {code:1, value} (other codes carry the message in
// value and msg; -8 means the sign-in is no longer valid). phone and token in the body name the user.
// Paths the app's code does not show (its LoginDao, SettingDao and map screen are missing) are this
// server's own choice: /app/login/send_code, /app/login/index, /app/user/log_off, /app/setting/get,
// /app/open_screen/get, /app/jilin/check, /app/jilin/token, /app/share/get. Files it serves itself (the
// payee codes users upload, the update APK) are answered as absolute addresses of this server.
package com.jalrinor.fire.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class ServiceApi {
    private final Store s;

    ServiceApi(Store store) {
        this.s = store;
    }

    void register(FireServer server) {
        server.route("/app/login/send_code", this::sendCode);
        server.route("/app/login/index", this::login);
        server.route("/app/user/check_v12", this::checkUser);
        server.route("/app/user/log_off", this::logOff);
        server.route("/app/login/out", this::logout);
        server.route("/app/version/get_v9", this::version);
        server.routePrefix("/app/download/", r -> new FireServer.Bytes("application/vnd.android.package-archive",
                ("stand-in APK " + r.path).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        server.route("/app/membership_package/get", this::packages);
        server.route("/app/pay/create", this::createOrder);
        server.route("/app/membership_code/input", this::redeem);
        server.route("/app/vr/list", this::vrList);
        server.route("/app/vr/url", this::vrUrl);
        server.route("/app/setting/get", this::setting);
        server.route("/app/open_screen/get", this::openScreen);
        server.route("/app/jilin/check", r -> {
            synchronized (s.lock) {
                user(r);
                return ok(new JSONObject());
            }
        });
        server.route("/app/jilin/token", r -> {
            synchronized (s.lock) {
                user(r);
                return ok(wrap("token_info", s.jilinTokens));
            }
        });
        server.route("/app/rong_cloud/get_send_config", this::sendConfig);
        server.route("/app/share/get", this::share);
        server.route("/app/share/upload_payment", this::uploadPayment);
        server.routePrefix(PAYMENT_IMG, this::paymentImage);
        server.route("/csr/coupon/pay", this::payCoupon);
    }

    static JSONObject ok(Object value) {
        JSONObject o = new JSONObject(true);
        o.put("code", 1);
        o.put("value", value == null ? new JSONObject() : value);
        return o;
    }

    static FireServer.Reply fail(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("value", message);
        o.put("msg", message);
        return new FireServer.Reply(o);
    }

    private static JSONObject wrap(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    /** The signed-in user named by phone and token; call with s.lock held. */
    private Store.Account user(FireServer.Req r) {
        String phone = r.param("phone");
        String token = r.param("token");
        Store.Account a = phone == null ? null : s.accounts.get(phone);
        if (a == null || a.cancelled || a.token == null || !a.token.equals(token)) {
            throw fail(-8, "登录已失效，请重新登录");
        }
        return a;
    }

    /** The user when the body names a signed-in one, else null. */
    private Store.Account userOrNull(FireServer.Req r) {
        try {
            return user(r);
        } catch (FireServer.Reply e) {
            return null;
        }
    }

    /**
     * A reply that also carries user_info at the top level, where the app updates its VIP state;
     * its oss_url, where the app's relative links start, is on this server.
     */
    private JSONObject withUserInfo(FireServer.Req r, JSONObject value, Store.Account a) {
        JSONObject info = s.userInfo(a, r.base + "/app/imgs/");
        value.put("user_info", info);
        JSONObject o = ok(value);
        o.put("user_info", info);
        return o;
    }

    /** version_info with the download address made absolute on this server. */
    private Object version(FireServer.Req r) {
        synchronized (s.lock) {
            JSONObject info = s.versionInfo.clone();
            info.put("url", r.base + "/" + info.getString("url"));
            return ok(wrap("version_info", info));
        }
    }

    private Object sendCode(FireServer.Req r) {
        String phone = r.param("phone");
        if (phone == null || phone.trim().isEmpty()) throw fail(-1, "请输入手机号");
        phone = phone.trim();
        // an SMS goes only to a mainland mobile number (the mine page shows it as 3-4-4 digits)
        if (!phone.matches("1\\d{10}")) throw fail(-1, "手机号格式不正确");
        String code = String.format("%06d", s.random.nextInt(1_000_000));
        synchronized (s.lock) {
            s.pendingSms.put(phone, code);
            s.lastSms.put(phone, code);
        }
        FireServer.log("SMS to " + phone + ": 您的验证码是 " + code);
        return ok(new JSONObject());
    }

    private Object login(FireServer.Req r) {
        String phone = r.param("phone");
        String code = r.param("code");
        if (phone == null || phone.trim().isEmpty()) throw fail(-1, "请输入手机号");
        phone = phone.trim();
        synchronized (s.lock) {
            String expected = s.pendingSms.get(phone);
            if (expected == null || !expected.equals(code == null ? "" : code.trim())) {
                throw fail(-1, "验证码错误");
            }
            s.pendingSms.remove(phone);
            Store.Account a = s.accounts.get(phone);
            if (a == null || a.cancelled) {
                a = new Store.Account();
                a.id = s.nextId();
                a.phone = phone;
                a.inviteCode = "F" + a.id;
                a.registerTime = String.valueOf(Store.nowSeconds());
                String invite = r.param("invite_code");
                for (Store.Account other : s.accounts.values()) {
                    if (!other.cancelled && invite != null && invite.trim().equals(other.inviteCode)) {
                        a.inviterPhone = other.phone;
                    }
                }
                s.accounts.put(phone, a);
            }
            a.token = s.hex(16);
            JSONObject value = new JSONObject(true);
            value.put("phone", a.phone);
            value.put("token", a.token);
            value.put("invite_code", a.inviteCode);
            return withUserInfo(r, value, a);
        }
    }

    private Object checkUser(FireServer.Req r) {
        synchronized (s.lock) {
            return withUserInfo(r, new JSONObject(true), user(r));
        }
    }

    private Object logOff(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Account a = user(r);
            a.cancelled = true;
            a.token = null;
            FireServer.log("account " + a.phone + " cancelled, reason: " + r.param("reason"));
            return ok(new JSONObject());
        }
    }

    private Object logout(FireServer.Req r) {
        synchronized (s.lock) {
            user(r).token = null;
            return ok(new JSONObject());
        }
    }

    private Object packages(FireServer.Req r) {
        JSONArray list = new JSONArray();
        synchronized (s.lock) {
            for (Store.Membership m : s.memberships) {
                if (!m.forSale) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", m.id);
                o.put("title", m.title);
                o.put("price_origin", m.priceOrigin);
                o.put("price_discount", m.priceDiscount);
                list.add(o);
            }
        }
        return ok(wrap("mp_info", list));
    }

    private Object createOrder(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Account a = user(r);
            Store.Membership m = s.membership(r.intParam("mp_id", 0));
            if (m == null || !m.forSale) throw fail(-1, "会员套餐不存在");
            Store.Order o = new Store.Order();
            o.number = s.orderNumber("VIP");
            o.kind = "vip";
            o.phone = a.phone;
            o.mpId = m.id;
            o.payWay = r.intParam("pay_way", 0);
            o.amount = m.priceDiscount;
            o.subject = m.title;
            o.createTime = Store.now();
            s.orders.put(o.number, o);
            FireServer.log("order " + o.number + " created for " + a.phone + " (" + m.title + ", unpaid)");
            return ok(payReply(o));
        }
    }

    /** o_number and the payment parameters the app hands to WeChat or Alipay. */
    private JSONObject payReply(Store.Order o) {
        JSONObject payInfo = new JSONObject(true);
        String amount = String.format("%.2f", o.amount);
        if (o.payWay == 1) {
            String biz = "{\"out_trade_no\":\"" + o.number + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + o.subject + "\"}";
            String unsigned = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + biz + "&method=alipay.trade.app.pay&timestamp=" + Store.now();
            payInfo.put("alipay", unsigned + "&sign=" + Store.md5(unsigned + SIGN_KEY));
        } else {
            JSONObject wx = new JSONObject(true);
            wx.put("appId", "YOUR_WECHAT_APP_ID");
            wx.put("partnerId", "FIRE_PARTNER");
            wx.put("prepayId", "wx" + o.number);
            wx.put("package", "Sign=WXPay");
            wx.put("nonceStr", s.hex(8));
            wx.put("timeStamp", String.valueOf(Store.nowSeconds()));
            String unsigned = "appid=" + wx.getString("appId") + "&noncestr=" + wx.getString("nonceStr")
                    + "&package=Sign=WXPay&partnerid=FIRE_PARTNER&prepayid=" + wx.getString("prepayId")
                    + "&timestamp=" + wx.getString("timeStamp");
            wx.put("sign", Store.md5(unsigned + "&key=" + SIGN_KEY).toUpperCase());
            payInfo.put("wx", wx);
        }
        JSONObject value = new JSONObject(true);
        value.put("o_number", o.number);
        value.put("pay_info", payInfo);
        return value;
    }

    private static final String SIGN_KEY = "fire-server-sign-key";

    private Object redeem(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Account a = user(r);
            String code = r.param("m_code");
            Integer id = code == null ? null : s.redeemCodes.remove(code.trim());
            if (id == null) throw fail(-1, "兑换码无效或已使用");
            s.grant(a, s.membership(id));
            FireServer.log("code " + code + " redeemed by " + a.phone);
            return withUserInfo(r, new JSONObject(true), a);
        }
    }

    private Object vrList(FireServer.Req r) {
        JSONArray list = new JSONArray();
        synchronized (s.lock) {
            for (Store.VrPoint v : s.vrPoints) {
                JSONObject o = new JSONObject(true);
                o.put("id", v.id);
                o.put("name", v.name);
                o.put("longitude", v.lon);
                o.put("latitude", v.lat);
                o.put("province", v.province);
                list.add(o);
            }
        }
        return ok(wrap("vr_info", list));
    }

    private Object vrUrl(FireServer.Req r) {
        synchronized (s.lock) {
            Store.VrPoint v = s.vr(r.intParam("id", -1));
            if (v == null) throw fail(-1, "VR点位不存在");
            JSONObject info = new JSONObject(true);
            info.put("id", v.id);
            info.put("name", v.name);
            info.put("url", v.url);
            return ok(wrap("info", info));
        }
    }

    private Object setting(FireServer.Req r) {
        synchronized (s.lock) {
            JSONArray items = s.settings.get(r.intParam("type", -1));
            return ok(wrap("res_info", items == null ? new JSONArray() : items));
        }
    }

    private Object openScreen(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Account a = userOrNull(r);
            JSONObject share = s.shareInfo.clone();
            if (a != null) share.put("url", share.getString("url") + "?invite_code=" + a.inviteCode);
            JSONObject value = new JSONObject(true);
            value.put("poster_guide", s.posterGuide);
            value.put("share_info", share);
            return ok(value);
        }
    }

    /** The user's RongCloud ids and chat group; the group goes to the agent with the fewest groups. */
    private Object sendConfig(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Account a = user(r);
            if (a.groupId == null) {
                a.rongUserId = "user_" + a.id;
                a.rongToken = a.rongUserId + ":" + s.hex(12);
                Store.Group g = new Store.Group();
                g.id = "group_" + a.id;
                g.phone = a.phone;
                Store.Agent pick = null;
                int fewest = Integer.MAX_VALUE;
                for (Store.Agent agent : s.agents) {
                    int n = 0;
                    for (Store.Group other : s.groups.values()) if (agent.username.equals(other.agent)) n++;
                    if (n < fewest) {
                        fewest = n;
                        pick = agent;
                    }
                }
                g.agent = pick == null ? null : pick.username;
                s.groups.put(g.id, g);
                a.groupId = g.id;
                FireServer.log("group " + g.id + " of " + a.phone + " assigned to " + g.agent);
            }
            JSONObject value = new JSONObject(true);
            value.put("rong_cloud_group_id", a.groupId);
            value.put("rong_cloud_user_id", a.rongUserId);
            value.put("rong_cloud_user_token", a.rongToken);
            return ok(value);
        }
    }

    /** The inviter's commission page: rate, amounts and the users who signed up with the invite code. */
    private Object share(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Account a = user(r);
            JSONArray fans = new JSONArray();
            double total = 0;
            for (Store.Account fan : s.accounts.values()) {
                if (!a.phone.equals(fan.inviterPhone)) continue;
                double paid = 0;
                for (Store.Order o : s.orders.values()) if (o.paid && fan.phone.equals(o.phone)) paid += o.amount;
                double commission = paid * s.commissionRate / 100.0;
                total += commission;
                JSONObject f = new JSONObject(true);
                f.put("phone", Store.maskPhone(fan.phone));
                f.put("price", String.format("%.2f", commission));
                f.put("register_time", fan.registerTime);
                fans.add(f);
            }
            JSONObject master = new JSONObject(true);
            master.put("commission_rate", s.commissionRate);
            master.put("payment_img", a.paymentImg == null ? "" : r.base + PAYMENT_IMG + a.paymentName);
            master.put("unwithdraw", String.format("%.2f", total));
            master.put("withdrawing", "0");
            master.put("withdrawn", "0");
            JSONObject value = new JSONObject(true);
            value.put("master_info", master);
            value.put("fans", fans);
            return ok(value);
        }
    }

    private static final String PAYMENT_IMG = "/app/share/payment_img/";

    /** The user's payee code (payment_img, base64); each upload gets a new address. */
    private Object uploadPayment(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Account a = user(r);
            byte[] img;
            try {
                img = java.util.Base64.getDecoder().decode(String.valueOf(r.param("payment_img")));
            } catch (IllegalArgumentException e) {
                img = new byte[0];
            }
            if (img.length == 0) throw fail(-1, "请上传收款码图片");
            a.paymentImg = img;
            a.paymentName = a.id + "_" + s.hex(4);
            FireServer.log("payee code of " + a.phone + " stored (" + img.length + " bytes)");
            return ok(new JSONObject());
        }
    }

    private Object paymentImage(FireServer.Req r) {
        String name = r.path.substring(PAYMENT_IMG.length());
        synchronized (s.lock) {
            for (Store.Account a : s.accounts.values()) {
                if (name.equals(a.paymentName)) {
                    boolean png = a.paymentImg.length > 1 && a.paymentImg[0] == (byte) 0x89 && a.paymentImg[1] == 'P';
                    return new FireServer.Bytes(png ? "image/png" : "image/jpeg", a.paymentImg);
                }
            }
        }
        throw fail(-1, "收款码不存在");
    }

    /** Payment parameters for a chat coupon; the order stays unpaid. */
    private Object payCoupon(FireServer.Req r) {
        synchronized (s.lock) {
            Store.Account a = user(r);
            Store.Order o = s.orders.get(r.param("o_number"));
            if (o == null || !"coupon".equals(o.kind) || a.groupId == null || !a.groupId.equals(o.groupId)) {
                throw fail(-1, "优惠券不存在");
            }
            if (o.paid) throw fail(-1, "优惠券已支付");
            o.phone = a.phone;
            o.messageUid = r.param("message_uid");
            o.payWay = r.intParam("pay_way", 0);
            return ok(payReply(o));
        }
    }
}
