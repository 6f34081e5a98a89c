package com.jalrinor.fire.ui.activity

import android.graphics.Color
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

/**
 * Same settings as HiddenPinkLineLayer; change both together to keep them matching.
 */
object HiddenPinkLineLayer2 : (LineLayerDsl) -> Unit {
    override fun invoke(layer: LineLayerDsl) {
        layer.lineColor(Color.parseColor("#FF0198"))
        layer.lineWidth(2.5)
        layer.visibility(Visibility.NONE)
    }
}
