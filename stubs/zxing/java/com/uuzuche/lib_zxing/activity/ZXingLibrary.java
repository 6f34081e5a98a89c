// Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing.activity): the start-up call. No scanner is
// included and nothing reads the screen size it would record, so it does nothing.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public final class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
