/*
 * Fills a GeoJSON source builder with a feature collection made from the feature list given to the
 * constructor; an empty list gives an empty source.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

internal class AddedPointFeatureSource(private val featureList: List<Feature>) :
  (GeoJsonSource.Builder) -> Unit {
  override fun invoke(builder: GeoJsonSource.Builder) {
    val featureCollection =
      FeatureCollection.fromFeatures(featureList)
    builder.featureCollection(featureCollection)
  }
}
