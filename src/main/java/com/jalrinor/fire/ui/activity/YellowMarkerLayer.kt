/*
 * Styles a symbol layer with the yellow-marker icon at 80% size and opacity, hidden at first and
 * allowed to overlap other symbols.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

object YellowMarkerLayer : (SymbolLayerDsl) -> Unit {
    override fun invoke(layer: SymbolLayerDsl) {
        layer.iconImage("yellow-marker")
        layer.iconSize(0.8)
        layer.iconOpacity(0.8)
        layer.visibility(Visibility.NONE)
        layer.iconAllowOverlap(true)
    }
}
