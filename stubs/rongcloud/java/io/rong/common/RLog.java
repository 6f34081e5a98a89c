// Stand-in for RongCloud's IM SDK (common): log to logcat.
package io.rong.common;

public final class RLog {
    private RLog() {}

    public static void w(String tag, String msg) {
        if (rlogLevel() <= android.util.Log.WARN) android.util.Log.w(tag, msg);
    }

    private static int rlogLevel() {
        return io.rong.common.rlog.RLog.getLogLevel();
    }
}
