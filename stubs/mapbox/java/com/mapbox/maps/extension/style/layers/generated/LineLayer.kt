// Stand-in for the Mapbox Maps SDK: line layer and its DSL; keeps the values set. Nothing is drawn.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

interface LineLayerDsl {
  fun visibility(visibility: Visibility): LineLayer
  fun lineColor(lineColor: Int): LineLayer
  fun lineWidth(lineWidth: Double): LineLayer
  fun lineBlur(lineBlur: Double): LineLayer
  fun lineOpacity(lineOpacity: Double): LineLayer
}

class LineLayer(override val layerId: String, override val sourceId: String) : Layer(), LineLayerDsl {
  override val type = "line"

  override fun visibility(visibility: Visibility) = apply { set("visibility", visibility) }
  /**
   * The color int is stored unchanged here, while the Mapbox line layer turns it into an rgba
   * color expression.
   */
  override fun lineColor(lineColor: Int) = apply { set("line-color", lineColor) }
  override fun lineWidth(lineWidth: Double) = apply { set("line-width", lineWidth) }
  override fun lineBlur(lineBlur: Double) = apply { set("line-blur", lineBlur) }
  override fun lineOpacity(lineOpacity: Double) = apply { set("line-opacity", lineOpacity) }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit): LineLayer =
  LineLayer(layerId, sourceId).apply(block)
