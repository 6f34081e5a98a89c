/*
 * Styles a fill layer with translucent dark red and an opaque red outline, hidden until shown
 * elsewhere.
 */
package com.jalrinor.fire.ui.activity

import android.graphics.Color
import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

object FillLayerStyle   : (FillLayerDsl) -> Unit {
    override fun invoke(fillLayer: FillLayerDsl) {
        // Alpha 100 of 255 gives about 39% opacity.
        fillLayer.fillColor(Color.argb(100, 198, 0, 0))
        fillLayer.fillOutlineColor(Color.parseColor("#FF0000"))
        fillLayer.visibility(Visibility.NONE)
    }
}
