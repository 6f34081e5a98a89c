/*
 * Configures a raster source builder for the history map layer with the captured tile set and a
 * 256-pixel tile size.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.sources.TileSet
import com.mapbox.maps.extension.style.sources.generated.RasterSource

// 历史地图 raster-source
internal class HistoryRasterSource(
    private val tileSet: TileSet
) : (RasterSource.Builder) -> Unit {

    override fun invoke(
        historySource: RasterSource.Builder
    ) {
        historySource.tileSet(tileSet)
        historySource.tileSize(256)
    }
}
