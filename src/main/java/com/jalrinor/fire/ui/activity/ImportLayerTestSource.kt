/*
 * Sets up a raster source from a tile set with 256-pixel tiles, choosing the max zoom and the tile
 * scheme from the model's id.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.sources.TileSet
import com.mapbox.maps.extension.style.sources.generated.RasterSource
import com.mapbox.maps.extension.style.sources.generated.Scheme
import com.jalrinor.fire.model.BaseLayerModel

internal class ImportLayerTestSource(
  private val tileSet: TileSet,
  private val model: BaseLayerModel
) : (RasterSource.Builder) -> Unit {
  override fun invoke(builder: RasterSource.Builder) {

    builder.tileSet(tileSet)
    builder.tileSize(256)
    // Needs a non-null id; ids 0..10 get max zoom 17 and any other id gets 20, e.g. 10 gives 17
    // and 11 gives 20.
    builder.maxzoom(if (model.id!! in 0L..10L) 17L else 20L)
    // Ids 7 and 8 count tile rows from the bottom (TMS); all other ids use XYZ.
    builder.scheme(
      if (model.id?.toInt() == 7 || model.id?.toInt() == 8) {

        Scheme.TMS

      } else Scheme.XYZ
    )
  }

}
