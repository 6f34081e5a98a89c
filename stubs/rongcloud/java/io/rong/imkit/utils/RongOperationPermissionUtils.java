// Stand-in for RongCloud's IMKit: media may always be opened (there are no calls to block it).
package io.rong.imkit.utils;

import android.content.Context;

public final class RongOperationPermissionUtils {
    private RongOperationPermissionUtils() {}

    public static boolean isMediaOperationPermit(Context context) {
        return true;
    }
}
