package com.jalrinor.fire.utils;

import com.jalrinor.fire.FireApplication;

/**
 * The user's membership state as last reported by the server, kept in the preferences (cleared
 * with them on logout). Called from network threads as well.
 */
public class Cookies {
    private static final String USER_STATUS = "vip.userStatus";
    private static final String VIP_NAME = "vip.name";
    private static final String VIP_TIME = "vip.time";

    private Cookies() {
    }

    /**
     * 0 when nothing is stored; 1 and above is a member.
     */
    public static int getUserStatus() {
        return (Integer) SPUtils.get(FireApplication.context, USER_STATUS, 0);
    }

    /**
     * A null status removes the stored one.
     */
    public static void saveUserStatus(Integer userStatus) {
        SPUtils.put(FireApplication.context, USER_STATUS, userStatus);
    }

    public static void saveVipName(String vipName) {
        SPUtils.put(FireApplication.context, VIP_NAME, vipName);
    }

    public static String getVipName() {
        return (String) SPUtils.get(FireApplication.context, VIP_NAME, "");
    }

    /**
     * Expiry in seconds as text; "" is a membership without expiry, null (removed) none known.
     */
    public static void saveVipTime(String vipTime) {
        SPUtils.put(FireApplication.context, VIP_TIME, vipTime);
    }

    public static String getVipTime() {
        return (String) SPUtils.get(FireApplication.context, VIP_TIME, null);
    }
}
