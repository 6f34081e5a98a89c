package com.jalrinor.fire;

import android.graphics.Color;

/**
 * Shared colors, parsed once when the class loads. The fields are not final, so callers can
 * reassign them.
 */
public class Common {
    public static int themeColor= Color.parseColor("#507AFF");
    public static int darkColor = Color.parseColor("#E9E9EA");
    public static int redColor = Color.parseColor("#F77165");
}
