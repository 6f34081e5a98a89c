// Stand-in for the Mapbox Maps SDK: GeoJSON source keeping its current data.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
  override val type = "geojson"

  /** Current data: a collection, or a single feature, or neither. */
  var featureCollection: FeatureCollection? = builder.featureCollection
    private set
  var feature: Feature? = builder.feature
    private set

  /** Replaces the data with [value]. */
  fun featureCollection(value: FeatureCollection): GeoJsonSource = apply {
    featureCollection = value
    feature = null
  }

  class Builder(val sourceId: String) {
    internal var featureCollection: FeatureCollection? = null
    internal var feature: Feature? = null

    fun featureCollection(value: FeatureCollection): Builder = apply {
      featureCollection = value
      feature = null
    }

    fun feature(value: Feature): Builder = apply {
      feature = value
      featureCollection = null
    }

    fun build(): GeoJsonSource = GeoJsonSource(this)
  }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit): GeoJsonSource =
  GeoJsonSource.Builder(id).apply(block).build()
