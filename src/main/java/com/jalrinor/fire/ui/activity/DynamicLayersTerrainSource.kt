/*
 * Points a raster DEM source at the Mapbox terrain elevation tileset, using 514-pixel tiles.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.sources.generated.RasterDemSource

internal val DynamicLayersTerrainSource: RasterDemSource.Builder.() -> Unit = {
  url("mapbox://mapbox.mapbox-terrain-dem-v1")
  tileSize(514)
}
