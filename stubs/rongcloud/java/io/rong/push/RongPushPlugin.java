// Stand-in for RongCloud's push plugin: no vendor push service exists here, so init only notes the context.
package io.rong.push;

import android.content.Context;

public final class RongPushPlugin {
    private static volatile Context context;

    private RongPushPlugin() {}

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static boolean isInitialized() { return context != null; }
}
