/*
 * Symbol layer step for vr-light icons at 1.2 scale with each feature's name in white 12-point
 * text, created hidden.
 */
package com.jalrinor.fire.ui.fragment

import android.graphics.Color

import com.mapbox.maps.extension.style.expressions.dsl.generated.format
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

object VrLightSymbolLayer : (SymbolLayerDsl) -> Unit {
    override fun invoke(p1: SymbolLayerDsl) {
        p1.iconImage("vr-light")
        p1.iconSize(1.2)
        // With visibility NONE, nothing draws until this layer's visibility is set to VISIBLE.
        p1.visibility(Visibility.NONE)
        p1.textField(
            format(VrLightTextFormat)
        )
        p1.textSize(12.0)
        p1.textColor(Color.WHITE)
        p1.textIgnorePlacement(true)
        p1.textAllowOverlap(true)
        // This offset is one em down, about 12 pixels at this text size.
        p1.textOffset(listOf(0.0, 1.0))
    }
}
