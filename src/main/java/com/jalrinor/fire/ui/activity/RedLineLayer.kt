/*
 * Styles a line layer dark red, slightly blurred and 5 pixels wide, hidden at first.
 */
package com.jalrinor.fire.ui.activity

import android.graphics.Color
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

object RedLineLayer : (LineLayerDsl) -> Unit {

    override fun invoke(lineLayer: LineLayerDsl) {
        lineLayer.lineColor(Color.parseColor("#cc0000"))
        lineLayer.lineBlur(0.2)
        // Each setter is independent, so the order of these calls has no effect.
        lineLayer.visibility(Visibility.NONE)
        lineLayer.lineWidth(5.0)
    }

}
