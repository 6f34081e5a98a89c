/*
 * Configures a raster source from the given tile set with 256-pixel tiles and the TMS scheme, so
 * tile rows are counted from the bottom.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.sources.TileSet
import com.mapbox.maps.extension.style.sources.generated.RasterSource
import com.mapbox.maps.extension.style.sources.generated.Scheme

internal class JilinLayerSource(private val tileSet: TileSet) : (RasterSource.Builder) -> Unit {
  override fun invoke(builder: RasterSource.Builder) {
    builder.tileSet(tileSet)
    builder.tileSize(256)
    builder.scheme(Scheme.TMS)
  }

}
