// Stand-in for the Mapbox Maps SDK: a tile set (TileJSON version and tile url templates) for raster sources.
package com.mapbox.maps.extension.style.sources

class TileSet private constructor(val tilejson: String, val tiles: List<String>) {

  class Builder(private val tilejson: String, private val tiles: List<String>) {
    fun build(): TileSet = TileSet(tilejson, tiles)
  }

  override fun toString(): String = "TileSet($tilejson, $tiles)"
}
