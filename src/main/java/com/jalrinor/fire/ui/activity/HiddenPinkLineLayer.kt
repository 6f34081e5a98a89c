/*
 * Styles a line layer pink and 2.5 pixels wide, and starts it hidden so it draws only after its
 * visibility is changed elsewhere.
 */
package com.jalrinor.fire.ui.activity

import android.graphics.Color
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

object HiddenPinkLineLayer : (LineLayerDsl) -> Unit {
    override fun invoke(layer: LineLayerDsl) {
        layer.lineColor(Color.parseColor("#FF0198"))
        layer.lineWidth(2.5)
        layer.visibility(Visibility.NONE)
    }
}
