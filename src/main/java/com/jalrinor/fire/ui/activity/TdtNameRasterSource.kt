/*
 * Configures a raster source builder from the held tile set, declaring tiles 256 pixels square.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.sources.TileSet
import com.mapbox.maps.extension.style.sources.generated.RasterSource

class TdtNameRasterSource(private val tileSet: TileSet) : (RasterSource.Builder) -> Unit {
    override fun invoke(rasterSource: RasterSource.Builder) {
        rasterSource.tileSet(tileSet)
        rasterSource.tileSize(256L)
    }
}
