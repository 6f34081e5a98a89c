// Stand-in for the app's servers: the in-memory store behind the replacement server (accounts, tokens,
// memberships, orders, favourites, places, VR points, agents and their conversations). Nothing is
// persisted; a new server starts from Seed's data.
package com.jalrinor.fire.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /** A membership kind; those for sale are the packages, the others come from redeem codes. */
    static final class Membership {
        final int id;
        final String title;
        /** identity code the app reads (0 normal, 1 year, 2 permanent, 3 month, 4 trial). */
        final int identity;
        /** days of membership, -1 for permanent. */
        final int days;
        final String priceOrigin;
        final double priceDiscount;
        final boolean forSale;

        Membership(int id, String title, int identity, int days, String priceOrigin, double priceDiscount, boolean forSale) {
            this.id = id;
            this.title = title;
            this.identity = identity;
            this.days = days;
            this.priceOrigin = priceOrigin;
            this.priceDiscount = priceDiscount;
            this.forSale = forSale;
        }
    }

    /** An app user of the service backend (SMS sign-in). */
    static final class Account {
        long id;
        String phone;
        String token;
        String inviteCode;
        String inviterPhone;
        /** epoch seconds, as the app's fan list reads it. */
        String registerTime;
        int membershipId;
        /** epoch seconds the membership ends; Long.MAX_VALUE for permanent. */
        long memberUntil;
        boolean cancelled;
        String rongUserId;
        String rongToken;
        String groupId;
        /** the uploaded payee code and the name it is served under. */
        byte[] paymentImg;
        String paymentName;
    }

    static final class Order {
        String number;
        String kind; // "vip" or "coupon"
        String phone; // the payer, null for a coupon not yet taken up
        int mpId;
        int payWay = -1;
        double amount;
        String subject;
        boolean paid;
        String createTime;
        // coupon only
        String agent;
        String groupId;
        String priceId;
        String remarks;
        String messageUid;
    }

    static final class Place {
        final String name, kind, majorCategory, mediumCategory, province, city, region, address, phone;
        final double lon, lat;
        final int adminCode;

        Place(String name, String kind, String majorCategory, String mediumCategory, double lon, double lat,
              String province, String city, String region, int adminCode, String address, String phone) {
            this.name = name;
            this.kind = kind;
            this.majorCategory = majorCategory;
            this.mediumCategory = mediumCategory;
            this.lon = lon;
            this.lat = lat;
            this.province = province;
            this.city = city;
            this.region = region;
            this.adminCode = adminCode;
            this.address = address;
            this.phone = phone;
        }
    }

    static final class VrPoint {
        final int id;
        final String name, province, url, createTime;
        final double lon, lat;

        VrPoint(int id, String name, String province, double lon, double lat, String url, String createTime) {
            this.id = id;
            this.name = name;
            this.province = province;
            this.lon = lon;
            this.lat = lat;
            this.url = url;
            this.createTime = createTime;
        }
    }

    /** A user of the forest-java backend (password sign-in). */
    static final class ForestUser {
        long userId;
        String username;
        String mobile;
        String password;
        long teamId;
    }

    static final class Agent {
        final String username, passwordMd5, name, rongId;
        String token;
        String rongToken;
        final List<JSONObject> quickReplies = new ArrayList<>();

        Agent(String username, String password, String name, String rongId) {
            this.username = username;
            this.passwordMd5 = md5(password);
            this.name = name;
            this.rongId = rongId;
        }
    }

    /** The customer-service group of one app user, owned by one agent. */
    static final class Group {
        String id;
        String phone;
        String agent;
        String remarks = "";
    }

    final Object lock = new Object();
    final SecureRandom random = new SecureRandom();

    // service backend
    final List<Membership> memberships = new ArrayList<>();
    /** redeem code -> membership id; a used code is removed. */
    final Map<String, Integer> redeemCodes = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** phone -> SMS code waiting to be used. */
    final Map<String, String> pendingSms = new HashMap<>();
    /** phone -> last SMS code sent. */
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<VrPoint> vrPoints = new ArrayList<>();
    final Map<Integer, JSONArray> settings = new HashMap<>();
    JSONObject versionInfo;
    JSONObject posterGuide;
    JSONObject shareInfo;
    int commissionRate;
    final JSONArray jilinTokens = new JSONArray();
    final List<String> payReports = new ArrayList<>();

    // forest-java backend
    final Map<String, Long> regCodes = new LinkedHashMap<>();
    final Map<String, ForestUser> forestUsers = new LinkedHashMap<>();
    final Map<String, ForestUser> forestTokens = new HashMap<>();
    final Map<Long, JSONObject> likePoints = new LinkedHashMap<>();
    final Map<Long, JSONObject> likeTraces = new LinkedHashMap<>();
    final List<JSONObject> compasses = new ArrayList<>();
    final List<Place> places = new ArrayList<>();
    /** hills of the terrain Tilequery reads: {lon, lat, summit metres, foot radius metres}. */
    final List<double[]> hills = new ArrayList<>();

    // customer service
    final List<Agent> agents = new ArrayList<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    /** price option id -> amount. */
    final Map<String, String> couponPrices = new LinkedHashMap<>();
    final List<String> smsReminders = new ArrayList<>();

    private long seq = 1000;

    Store() {
        Seed.fill(this);
    }

    long nextId() {
        return ++seq;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String orderNumber(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId();
    }

    Membership membership(int id) {
        for (Membership m : memberships) if (m.id == id) return m;
        return null;
    }

    Agent agent(String username) {
        for (Agent a : agents) if (a.username.equals(username)) return a;
        return null;
    }

    VrPoint vr(int id) {
        for (VrPoint v : vrPoints) if (v.id == id) return v;
        return null;
    }

    /**
     * Adds a membership to an account: time is added to an active one, and the account keeps the
     * title of the longer kind (a trial added to a year stays a year).
     */
    void grant(Account account, Membership m) {
        Membership active = activeMembership(account);
        if (m.days < 0 || account.memberUntil == Long.MAX_VALUE && active != null) {
            account.memberUntil = Long.MAX_VALUE;
            account.membershipId = m.days < 0 ? m.id : account.membershipId;
            return;
        }
        long from = active == null ? nowSeconds() : Math.max(nowSeconds(), account.memberUntil);
        account.memberUntil = from + m.days * 86400L;
        if (active == null || active.days < m.days) account.membershipId = m.id;
    }

    Membership activeMembership(Account a) {
        if (a.membershipId == 0) return null;
        if (a.memberUntil != Long.MAX_VALUE && a.memberUntil <= nowSeconds()) return null;
        return membership(a.membershipId);
    }

    /** identity code of an account, as the app and the agents read it. */
    int identity(Account a) {
        if (a.cancelled) return -2;
        Membership m = activeMembership(a);
        return m == null ? 0 : m.identity;
    }

    JSONObject userInfo(Account a, String ossUrl) {
        Membership m = activeMembership(a);
        JSONObject o = new JSONObject(true);
        o.put("identity", identity(a));
        o.put("identity_text", m == null ? "普通用户" : m.title);
        o.put("membership_end_time", m == null || a.memberUntil == Long.MAX_VALUE ? "" : String.valueOf(a.memberUntil));
        o.put("oss_url", ossUrl);
        return o;
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String maskPhone(String phone) {
        if (phone == null || phone.length() < 8) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    static boolean matches(String value, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        return value != null && value.toLowerCase().contains(keyword.trim().toLowerCase());
    }
}
