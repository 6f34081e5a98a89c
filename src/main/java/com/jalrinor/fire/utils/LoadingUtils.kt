/*
 * Builds a grey circular spinner drawable for use as a loading indicator.
 */
package com.jalrinor.fire.utils

import android.content.Context
import android.graphics.Color
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

object LoadingUtils {
    @JvmStatic
    fun createLoadingDrawable(context: Context): CircularProgressDrawable {
        val circularProgressDrawable = CircularProgressDrawable(context)

        circularProgressDrawable.strokeWidth = 10f;
        circularProgressDrawable.centerRadius = 40f
        circularProgressDrawable.setColorSchemeColors(Color.GRAY); //设置图形的颜色
        // The drawable is started before it is returned, so it is already animating when a caller
        // attaches it.
        circularProgressDrawable.start()
        return circularProgressDrawable
    }
}
