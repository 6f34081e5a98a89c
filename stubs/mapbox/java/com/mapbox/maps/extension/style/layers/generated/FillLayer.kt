// Stand-in for the Mapbox Maps SDK: fill layer and its DSL; keeps the values set. Nothing is drawn.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

interface FillLayerDsl {
  fun visibility(visibility: Visibility): FillLayer
  fun fillColor(fillColor: Int): FillLayer
  fun fillOutlineColor(fillOutlineColor: Int): FillLayer
}

class FillLayer(override val layerId: String, override val sourceId: String) : Layer(), FillLayerDsl {
  override val type = "fill"

  override fun visibility(visibility: Visibility) = apply { set("visibility", visibility) }
  /**
   * The color int is kept as given, while Mapbox converts it to an rgba color expression.
   */
  override fun fillColor(fillColor: Int) = apply { set("fill-color", fillColor) }
  override fun fillOutlineColor(fillOutlineColor: Int) = apply { set("fill-outline-color", fillOutlineColor) }
}

fun fillLayer(layerId: String, sourceId: String, block: FillLayerDsl.() -> Unit): FillLayer =
  FillLayer(layerId, sourceId).apply(block)
