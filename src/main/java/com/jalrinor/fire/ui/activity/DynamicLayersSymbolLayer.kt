/*
 * Styles a symbol layer with the "vr-light" icon and a white label taken from each feature's
 * "name" property, offset one em below the icon, with text collision checks off.
 */
package com.jalrinor.fire.ui.activity

import android.graphics.Color
import com.mapbox.maps.extension.style.expressions.dsl.generated.format
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

internal val DynamicLayersSymbolLayer: SymbolLayerDsl.() -> Unit = {
  iconImage("vr-light")
  iconSize(1.2)
  visibility(Visibility.NONE)
  textField(format(DynamicLayersTextFormat))
  textSize(11.8)
  textColor(Color.WHITE)
  textIgnorePlacement(true)
  textAllowOverlap(true)
  textOffset(
    listOf(
      0.0,
      1.0
    )
  )
}
