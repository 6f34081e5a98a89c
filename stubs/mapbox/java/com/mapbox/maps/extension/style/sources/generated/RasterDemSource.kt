// Stand-in for the Mapbox Maps SDK: raster DEM (elevation) source keeping its url and options. No tile is fetched.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.maps.extension.style.sources.Source

class RasterDemSource private constructor(builder: Builder) : Source(builder.sourceId) {
  override val type = "raster-dem"

  val url: String? = builder.url
  val tileSize: Long = builder.tileSize
  val maxzoom: Double = builder.maxzoom

  class Builder(val sourceId: String) {
    internal var url: String? = null
    internal var tileSize = 512L
    internal var maxzoom = 22.0

    fun url(url: String): Builder = apply { this.url = url }
    fun tileSize(tileSize: Long): Builder = apply { this.tileSize = tileSize }
    fun maxzoom(maxzoom: Double): Builder = apply { this.maxzoom = maxzoom }
    fun build(): RasterDemSource = RasterDemSource(this)
  }
}

fun rasterDemSource(id: String, block: RasterDemSource.Builder.() -> Unit): RasterDemSource =
  RasterDemSource.Builder(id).apply(block).build()
