// Stand-in for RongCloud's IMKit: toast on the main thread.
package io.rong.imkit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {}

    public static void show(final Context context, final CharSequence text, final int duration) {
        if (context == null) return;
        Runnable r = () -> Toast.makeText(context.getApplicationContext(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
