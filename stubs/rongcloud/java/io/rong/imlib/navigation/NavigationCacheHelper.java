// Stand-in for RongCloud's IM SDK (IMLib internal): there is no navigation server, so no client IP is cached.
package io.rong.imlib.navigation;

import android.content.Context;

public final class NavigationCacheHelper {
    private NavigationCacheHelper() {}

    public static String getClientIp(Context context) {
        return "";
    }
}
