/*
 * Source builder block for a newly added raster layer that applies the captured tile set and a
 * 256-pixel tile size.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.sources.TileSet
import com.mapbox.maps.extension.style.sources.generated.RasterSource

// 新增图层 raster-source
internal class NewLayerRasterSource(
    private val tileSet: TileSet
) : (RasterSource.Builder) -> Unit {

    override fun invoke(
        newLayer: RasterSource.Builder
    ) {
        newLayer.tileSet(tileSet)
        newLayer.tileSize(256)
    }
}
