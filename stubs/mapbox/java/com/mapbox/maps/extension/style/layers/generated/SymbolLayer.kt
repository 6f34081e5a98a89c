// Stand-in for the Mapbox Maps SDK: symbol layer and its DSL; keeps the values set. Nothing is drawn.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

interface SymbolLayerDsl {
  fun sourceLayer(sourceLayer: String): SymbolLayer
  fun visibility(visibility: Visibility): SymbolLayer
  fun iconImage(iconImage: String): SymbolLayer
  fun iconImage(iconImage: Expression): SymbolLayer
  fun iconSize(iconSize: Double): SymbolLayer
  fun iconOpacity(iconOpacity: Double): SymbolLayer
  fun iconAnchor(iconAnchor: IconAnchor): SymbolLayer
  fun iconAllowOverlap(iconAllowOverlap: Boolean): SymbolLayer
  fun iconIgnorePlacement(iconIgnorePlacement: Boolean): SymbolLayer
  fun textField(textField: Expression): SymbolLayer
  fun textSize(textSize: Double): SymbolLayer
  fun textColor(textColor: Int): SymbolLayer
  fun textHaloBlur(textHaloBlur: Double): SymbolLayer
  fun textHaloWidth(textHaloWidth: Double): SymbolLayer
  fun textHaloColor(textHaloColor: Int): SymbolLayer
  fun textIgnorePlacement(textIgnorePlacement: Boolean): SymbolLayer
  fun textAllowOverlap(textAllowOverlap: Boolean): SymbolLayer
  fun textOffset(textOffset: List<Double>): SymbolLayer
}

class SymbolLayer(override val layerId: String, override val sourceId: String) : Layer(), SymbolLayerDsl {
  override val type = "symbol"

  override fun sourceLayer(sourceLayer: String) = apply { set("source-layer", sourceLayer) }
  override fun visibility(visibility: Visibility) = apply { set("visibility", visibility) }
  override fun iconImage(iconImage: String) = apply { set("icon-image", iconImage) }
  override fun iconImage(iconImage: Expression) = apply { set("icon-image", iconImage) }
  override fun iconSize(iconSize: Double) = apply { set("icon-size", iconSize) }
  override fun iconOpacity(iconOpacity: Double) = apply { set("icon-opacity", iconOpacity) }
  override fun iconAnchor(iconAnchor: IconAnchor) = apply { set("icon-anchor", iconAnchor) }
  override fun iconAllowOverlap(iconAllowOverlap: Boolean) = apply { set("icon-allow-overlap", iconAllowOverlap) }
  override fun iconIgnorePlacement(iconIgnorePlacement: Boolean) = apply { set("icon-ignore-placement", iconIgnorePlacement) }
  override fun textField(textField: Expression) = apply { set("text-field", textField) }
  override fun textSize(textSize: Double) = apply { set("text-size", textSize) }
  /**
   * textColor and textHaloColor keep the colour int as given, where the SDK's Int overloads first
   * turn it into an rgba colour expression and then set the property.
   */
  override fun textColor(textColor: Int) = apply { set("text-color", textColor) }
  override fun textHaloBlur(textHaloBlur: Double) = apply { set("text-halo-blur", textHaloBlur) }
  override fun textHaloWidth(textHaloWidth: Double) = apply { set("text-halo-width", textHaloWidth) }
  override fun textHaloColor(textHaloColor: Int) = apply { set("text-halo-color", textHaloColor) }
  override fun textIgnorePlacement(textIgnorePlacement: Boolean) = apply { set("text-ignore-placement", textIgnorePlacement) }
  override fun textAllowOverlap(textAllowOverlap: Boolean) = apply { set("text-allow-overlap", textAllowOverlap) }
  override fun textOffset(textOffset: List<Double>) = apply { set("text-offset", textOffset) }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer =
  SymbolLayer(layerId, sourceId).apply(block)
