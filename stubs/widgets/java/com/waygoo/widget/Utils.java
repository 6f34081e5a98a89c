// Stand-in for com.waygoo.widget.Utils: dp to px with the context's display density, rounded.
package com.waygoo.widget;

import android.content.Context;

public final class Utils {
    private Utils() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
