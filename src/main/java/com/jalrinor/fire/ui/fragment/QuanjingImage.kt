/*
 * Image builder step that loads the ic_quanjing drawable as a bitmap using the application
 * context.
 */
package com.jalrinor.fire.ui.fragment

import com.mapbox.maps.extension.style.image.ImageExtensionImpl
import com.mapbox.maps.testapp.utils.BitmapUtils
import com.jalrinor.fire.FireApplication
import com.jalrinor.fire.R

object QuanjingImage : (ImageExtensionImpl.Builder) -> Unit {
    override fun invoke(p1: ImageExtensionImpl.Builder) {
        // The !! throws NullPointerException if the drawable cannot be turned into a bitmap.
        p1.bitmap(
            BitmapUtils.bitmapFromDrawableRes(
                FireApplication.context, R.drawable.ic_quanjing
            )!!
        )
    }

}
