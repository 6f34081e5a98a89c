/*
 * Styles a symbol layer with the icon named by the activity's ICON_ID at half size, and a white
 * size-11.8 label from each feature's "name" property, one em below the icon. Overlap settings
 * stay at their defaults, so colliding symbols may be hidden.
 */
package com.jalrinor.fire.ui.activity

import android.graphics.Color
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

internal class VrsSymbolLayer(private val activity: MainMapActivity) : (SymbolLayerDsl) -> Unit {
  override fun invoke(layer: SymbolLayerDsl) {
    layer.iconImage(activity.ICON_ID)
    layer.iconSize(0.5)
    layer.textField(get("name"))
    layer.textColor(
      Color.parseColor("#ffffff")
    )
    layer.textSize(11.8)
    layer.textOffset(
      listOf(
        0.0,
        1.0
      )
    )
  }

}
