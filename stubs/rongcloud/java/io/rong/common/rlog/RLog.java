// Stand-in for RongCloud's IM SDK (common): log to logcat at or above the set level (android.util.Log levels).
package io.rong.common.rlog;

import android.util.Log;

public final class RLog {
    private static volatile int level = Log.VERBOSE;

    private RLog() {}

    public static void setLogLevel(int logLevel) { level = logLevel; }

    public static int getLogLevel() { return level; }

    public static void e(String tag, String msg) {
        if (level <= Log.ERROR) Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        if (level <= Log.ERROR) Log.e(tag, msg, t);
    }
}
