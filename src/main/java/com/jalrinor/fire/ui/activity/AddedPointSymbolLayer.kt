/*
 * Styles a symbol layer so that each feature's icon comes from its "icon_key" property and its
 * white label from "name", placed below the icon, with collision checks off so that every point
 * and label is drawn.
 */
package com.jalrinor.fire.ui.activity

import android.graphics.Color
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

internal val AddedPointSymbolLayer: SymbolLayerDsl.() -> Unit = {
  iconImage(get("icon_key"))
  iconSize(0.9)
  textField(get("name"))
  textColor(
    Color.parseColor("#ffffff")
  )
  textSize(9.1)
  textOffset(
    listOf(
      0.0,
      1.2
    )
  )
  iconAllowOverlap(true)
  iconIgnorePlacement(true)
  textAllowOverlap(true)
  textIgnorePlacement(true)
}
