package com.jalrinor.fire;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toasts {

    private Toasts() {

    }

    /**
     * Bound to the main looper, so a toast can be requested from any thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence sequence) {
        show(sequence, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(FireApplication.context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence sequence) {
        show(sequence, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(FireApplication.context.getString(resId), Toast.LENGTH_LONG);
    }

    public static void show(final CharSequence sequence, final int duration) {
        // Null text is dropped without any message.
        if (sequence == null) return;

        // The toast is always posted, so it appears later even when called on the main thread.
        MAIN_HANDLER.post(() -> Toast.makeText(FireApplication.context, sequence, duration).show());
    }

}
