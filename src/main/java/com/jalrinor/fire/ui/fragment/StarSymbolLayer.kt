/*
 * Symbol layer step showing the star_48 icon with each feature's name below it in yellow,
 * black-haloed 16-point text.
 */
package com.jalrinor.fire.ui.fragment

import android.graphics.Color

import com.mapbox.maps.extension.style.expressions.dsl.generated.format
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

object StarSymbolLayer : (SymbolLayerDsl) -> Unit {
    override fun invoke(p1: SymbolLayerDsl) {
        p1.iconImage("star_48")
        p1.iconSize(1.0)
        p1.visibility(Visibility.VISIBLE)
        // The text comes from StarTextFormat, which formats the feature's name property as a
        // string.
        p1.textField(
            format(StarTextFormat)
        )
        p1.textSize(16.0)
        p1.textColor(Color.YELLOW)
        p1.textHaloBlur(1.0)
        p1.textHaloWidth(1.0)
        p1.textHaloColor(Color.BLACK)
        // Ignoring placement and allowing overlap keep every label drawn even when labels collide.
        p1.textIgnorePlacement(true)
        p1.textAllowOverlap(true)
        // Offset is in ems, so 1.0 moves the text one text height down, about 16 pixels at this
        // size.
        p1.textOffset(listOf(0.0, 1.0))
    }
}
