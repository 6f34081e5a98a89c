/*
 * Source builder block for the water-source raster that applies the captured tile set and a
 * 256-pixel tile size.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.sources.TileSet
import com.mapbox.maps.extension.style.sources.generated.RasterSource

// 初始化水源 raster-source
internal class InitWaterRasterSource(
    private val tileSet: TileSet
) : (RasterSource.Builder) -> Unit {

    override fun invoke(
        source: RasterSource.Builder
    ) {
        source.tileSet(tileSet)
        source.tileSize(256)
    }
}
