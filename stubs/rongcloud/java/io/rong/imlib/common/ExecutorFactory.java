// Stand-in for RongCloud's IM SDK (IMLib internal): main-thread runner.
package io.rong.imlib.common;

import android.os.Handler;
import android.os.Looper;

public final class ExecutorFactory {
    private ExecutorFactory() {}

    /** Runs now on the main thread, otherwise posts to it; exceptions are logged, not thrown. */
    public static void runOnMainThreadSafety(Runnable runnable) {
        Runnable safe = () -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                android.util.Log.e("ExecutorFactory", "main-thread task failed", t);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) safe.run();
        else new Handler(Looper.getMainLooper()).post(safe);
    }
}
