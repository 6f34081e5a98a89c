// Stand-in for the Mapbox Maps SDK: raster tile source keeping its tile set and options. No tile is fetched.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.TileSet

enum class Scheme(val value: String) {
  XYZ("xyz"),
  TMS("tms")
}

class RasterSource private constructor(builder: Builder) : Source(builder.sourceId) {
  override val type = "raster"

  val tileSet: TileSet? = builder.tileSet
  val tileSize: Long = builder.tileSize
  val scheme: Scheme = builder.scheme
  val maxzoom: Long = builder.maxzoom

  class Builder(val sourceId: String) {
    internal var tileSet: TileSet? = null
    internal var tileSize = 512L
    internal var scheme = Scheme.XYZ
    internal var maxzoom = 22L

    fun tileSet(tileSet: TileSet): Builder = apply { this.tileSet = tileSet }
    fun tileSize(tileSize: Long): Builder = apply { this.tileSize = tileSize }
    fun scheme(scheme: Scheme): Builder = apply { this.scheme = scheme }
    fun maxzoom(maxzoom: Long): Builder = apply { this.maxzoom = maxzoom }
    fun build(): RasterSource = RasterSource(this)
  }
}

fun rasterSource(id: String, block: RasterSource.Builder.() -> Unit): RasterSource =
  RasterSource.Builder(id).apply(block).build()
