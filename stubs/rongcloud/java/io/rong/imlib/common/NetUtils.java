// Stand-in for RongCloud's IM SDK (IMLib internal): network helpers.
package io.rong.imlib.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;

public final class NetUtils {
    private NetUtils() {}

    /** The HTTP status, or -1 when none could be read. */
    public static int getResponseCode(HttpURLConnection connection) {
        try {
            return connection.getResponseCode();
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
