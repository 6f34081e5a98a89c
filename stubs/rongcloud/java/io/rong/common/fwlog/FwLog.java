// Stand-in for RongCloud's IM SDK (common internal): the SDK's upload log; here one logcat line, nothing is uploaded.
package io.rong.common.fwlog;

import android.util.Log;

import java.util.Arrays;

public final class FwLog {
    private FwLog() {}

    public static void write(int level, int type, String tag, String keys, Object... values) {
        Log.println(level <= 2 ? Log.ERROR : Log.INFO, "FwLog", tag + " " + keys + " " + Arrays.toString(values));
    }
}
