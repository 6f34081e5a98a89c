// Stand-in for the app's servers: the initial data of the replacement server (membership kinds,
// redeem codes, places, VR points, compasses, registration codes, agents, settings). This is data
// the server searches and changes, not canned replies.
package com.jalrinor.fire.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Seed {
    private Seed() {
    }

    /** Customer-service agents: username, password, display name, RongCloud id. */
    static final String[][] AGENTS = {
            {"kefu01", "kefu123", "客服小林", "csr_kefu01"},
            {"kefu02", "kefu123", "客服小周", "csr_kefu02"},
    };

    /** forest-java registration codes -> team id. */
    static final String[][] REG_CODES = {
            {"FIRE-TEAM-01", "1"},
            {"FIRE-TEAM-02", "2"},
    };

    /** membership redeem codes -> membership id (each usable once). */
    static final String[][] REDEEM_CODES = {
            {"FIRE-TRIAL-0001", "4"},
            {"FIRE-MONTH-0001", "3"},
            {"FIRE-YEAR-0001", "1"},
    };

    static void fill(Store s) {
        // id (mp_id) and identity numbered as the app reads them: 1 year, 2 permanent, 3 month, 4 trial
        s.memberships.add(new Store.Membership(3, "月卡会员", 3, 31, "30", 18.0, true));
        s.memberships.add(new Store.Membership(1, "年卡会员", 1, 365, "298", 168.0, true));
        s.memberships.add(new Store.Membership(2, "永久会员", 2, -1, "598", 398.0, true));
        s.memberships.add(new Store.Membership(4, "体验会员", 4, 7, "0", 0.0, false));
        for (String[] c : REDEEM_CODES) s.redeemCodes.put(c[0], Integer.valueOf(c[1]));

        // name, kind (poi / address), major, medium category, lon, lat, province, city, region, city code (9-digit national code), address, phone
        s.places.add(new Store.Place("天安门广场", "poi", "风景名胜", "广场", 116.397755, 39.903179, "北京市", "北京市", "东城区", 156110000, "东长安街", ""));
        s.places.add(new Store.Place("故宫博物院", "poi", "科教文化服务", "博物馆", 116.397029, 39.917839, "北京市", "北京市", "东城区", 156110000, "景山前街4号", "010-85007421"));
        s.places.add(new Store.Place("北京奥林匹克森林公园", "poi", "风景名胜", "公园", 116.391586, 40.017532, "北京市", "北京市", "朝阳区", 156110000, "科荟路33号", ""));
        s.places.add(new Store.Place("西湖风景名胜区", "poi", "风景名胜", "风景名胜", 120.141381, 30.253660, "浙江省", "杭州市", "西湖区", 156330100, "龙井路1号", "0571-87179617"));
        s.places.add(new Store.Place("午潮山国家森林公园", "poi", "风景名胜", "公园", 120.012890, 30.177560, "浙江省", "杭州市", "西湖区", 156330100, "午潮山", ""));
        s.places.add(new Store.Place("黄山风景区", "poi", "风景名胜", "风景名胜", 118.167490, 30.132210, "安徽省", "黄山市", "黄山区", 156341000, "汤口镇", "0559-5561111"));
        s.places.add(new Store.Place("张家界国家森林公园", "poi", "风景名胜", "公园", 110.479191, 29.324529, "湖南省", "张家界市", "武陵源区", 156430800, "金鞭溪路", "0744-5712595"));
        s.places.add(new Store.Place("长白山天池", "poi", "风景名胜", "风景名胜", 128.056170, 42.006650, "吉林省", "延边朝鲜族自治州", "安图县", 156222400, "长白山北景区", ""));
        s.places.add(new Store.Place("北京市东城区", "address", "地名地址", "区县", 116.416357, 39.928353, "北京市", "北京市", "东城区", 156110000, "东城区", ""));
        s.places.add(new Store.Place("杭州市西湖区", "address", "地名地址", "区县", 120.130396, 30.259242, "浙江省", "杭州市", "西湖区", 156330100, "西湖区", ""));

        // hills of the terrain: lon, lat, summit (m), foot radius (m); 黄山光明顶 and 长白山白云峰
        s.hills.add(new double[]{118.160200, 30.136600, 1860, 8000});
        s.hills.add(new double[]{128.056000, 42.006000, 2691, 30000});

        // id, name, province, lon, lat, url (relative to the panorama site), created
        s.vrPoints.add(new Store.VrPoint(1, "黄山光明顶全景", "安徽省", 118.160200, 30.136600, "t/fire-huangshan-01", "2024-03-01 10:00:00"));
        s.vrPoints.add(new Store.VrPoint(2, "西湖断桥全景", "浙江省", 120.152000, 30.259000, "t/fire-xihu-01", "2024-03-02 10:00:00"));
        s.vrPoints.add(new Store.VrPoint(3, "张家界天子山全景", "湖南省", 110.465000, 29.395000, "t/fire-zjj-01", "2024-03-03 10:00:00"));
        s.vrPoints.add(new Store.VrPoint(4, "长白山天池全景", "吉林省", 128.056000, 42.006000, "t/fire-changbai-01", "2024-03-04 10:00:00"));
        s.vrPoints.add(new Store.VrPoint(5, "黄山西海大峡谷全景", "安徽省", 118.146000, 30.139000, "t/fire-huangshan-02", "2024-03-05 10:00:00"));

        s.compasses.add(compass(1, "三元罗盘", "三元盘，适合初学者", 1));
        s.compasses.add(compass(2, "三合罗盘", "三合盘，层次较多", 2));
        s.compasses.add(compass(3, "综合罗盘", "综合盘，三元三合兼用", 3));

        for (String[] c : REG_CODES) s.regCodes.put(c[0], Long.valueOf(c[1]));

        for (String[] a : AGENTS) s.agents.add(new Store.Agent(a[0], a[1], a[2], a[3]));
        for (Store.Agent a : s.agents) {
            reply(s, a, "您好，请问有什么可以帮您？");
            reply(s, a, "开通会员后请在“我的”页面下拉刷新会员状态。");
        }
        s.couponPrices.put("1", "10");
        s.couponPrices.put("2", "20");
        s.couponPrices.put("3", "50");

        JSONObject v = new JSONObject(true);
        v.put("version", "12.3");
        v.put("remarks", "修复已知问题，提升稳定性。");
        v.put("url", "app/download/fire-12.3.apk");
        s.versionInfo = v;

        JSONArray grid = new JSONArray();
        grid.add(gridItem(1, "使用教程", "imgs/grid_guide.png", "app/help/guide.html"));
        grid.add(gridItem(2, "常见问题", "imgs/grid_faq.png", "app/help/faq.html"));
        grid.add(gridItem(3, "更新说明", "imgs/grid_update.png", "app/help/update.html"));
        s.settings.put(6, grid);

        JSONObject guide = new JSONObject(true);
        guide.put("cycle", 1);
        guide.put("status", 1);
        s.posterGuide = guide;
        JSONObject share = new JSONObject(true);
        share.put("command", "复制口令打开火眼地图");
        share.put("cycle", 1);
        share.put("status", 1);
        share.put("synopsis", "高清卫星地图、三维地形、VR全景，邀请好友一起用。");
        share.put("title", "邀请你一起使用火眼地图");
        share.put("url", "https://share.app-host.example/invite");
        share.put("max_amount", "50");
        share.put("commission", "10");
        s.shareInfo = share;
        s.commissionRate = 10;

        for (int id : new int[]{7, 8}) {
            JSONObject t = new JSONObject(true);
            t.put("id", id);
            t.put("token", s.hex(16));
            s.jilinTokens.add(t);
        }
    }

    private static JSONObject compass(long id, String name, String desc, int zindex) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("name", name);
        o.put("desc", desc);
        o.put("zindex", zindex);
        return o;
    }

    private static JSONObject gridItem(int id, String title, String img, String url) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("title", title);
        o.put("img", img);
        o.put("url", url);
        return o;
    }

    private static void reply(Store s, Store.Agent a, String answer) {
        JSONObject o = new JSONObject(true);
        o.put("id", s.nextId());
        o.put("answer", answer);
        a.quickReplies.add(o);
    }
}
