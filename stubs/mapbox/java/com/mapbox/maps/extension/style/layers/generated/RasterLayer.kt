// Stand-in for the Mapbox Maps SDK: raster layer and its DSL; keeps the values set. Nothing is drawn.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

interface RasterLayerDsl {
  fun visibility(visibility: Visibility): RasterLayer
  fun rasterContrast(rasterContrast: Double): RasterLayer
}

class RasterLayer(override val layerId: String, override val sourceId: String) : Layer(), RasterLayerDsl {
  override val type = "raster"

  override fun visibility(visibility: Visibility) = apply { set("visibility", visibility) }
  override fun rasterContrast(rasterContrast: Double) = apply { set("raster-contrast", rasterContrast) }
}

fun rasterLayer(layerId: String, sourceId: String, block: RasterLayerDsl.() -> Unit): RasterLayer =
  RasterLayer(layerId, sourceId).apply(block)
