// Stand-in for RongCloud's IMKit: resolves a theme attribute to the resource it points at.
package io.rong.imkit.config;

import android.content.Context;
import android.util.TypedValue;

public final class IMKitThemeManager {
    private IMKitThemeManager() {}

    /** The resource the current theme gives for attr, or 0 when attr is not a theme attribute. */
    public static int getAttrResId(Context context, int attr) {
        try {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(attr, value, true)) return value.resourceId;
        } catch (Exception ignored) {
            // not an attribute
        }
        return 0;
    }
}
