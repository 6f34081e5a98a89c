// Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing.activity): the start-up call that records
// the screen size and density. No scanner is included.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ZXingLibrary {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        if (context == null) return;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }
}
