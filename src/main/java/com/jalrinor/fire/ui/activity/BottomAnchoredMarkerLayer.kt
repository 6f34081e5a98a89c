/*
 * Styles a symbol layer with the yellow-marker icon pinned by its bottom edge, and starts it
 * hidden so it appears only once visibility is changed elsewhere.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

object BottomAnchoredMarkerLayer : (SymbolLayerDsl) -> Unit {
    override fun invoke(layer: SymbolLayerDsl) {
        layer.iconImage("yellow-marker")
        layer.iconSize(0.8)                    // shrink to 80%
        layer.iconOpacity(0.8)                 // 80% opaque
        layer.iconAnchor(IconAnchor.BOTTOM)    // pin sits at coordinate
        layer.visibility(Visibility.NONE)      // hidden by default
        // Lets each marker draw even where it collides with other symbols.
        layer.iconAllowOverlap(true)
    }
}
