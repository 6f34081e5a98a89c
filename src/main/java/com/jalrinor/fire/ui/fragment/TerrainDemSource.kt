/*
 * Raster DEM source step pointing at the Mapbox terrain elevation tileset with 514-pixel tiles.
 */
package com.jalrinor.fire.ui.fragment

import com.mapbox.maps.extension.style.sources.generated.RasterDemSource

object TerrainDemSource : (RasterDemSource.Builder) -> Unit {
    override fun invoke(p1: RasterDemSource.Builder) {
        p1.url("mapbox://mapbox.mapbox-terrain-dem-v1")
        p1.tileSize(514)
    }
}
