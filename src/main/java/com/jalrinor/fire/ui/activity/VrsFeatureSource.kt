/*
 * Fills a GeoJSON source with the activity's symbolLayerIconFeatureList, read when the builder
 * runs, so the source gets the list as it is at that moment.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

internal class VrsFeatureSource(private val activity: MainMapActivity) :
  (GeoJsonSource.Builder) -> Unit {
  override fun invoke(builder: GeoJsonSource.Builder) {
    val featureCollection =
      FeatureCollection.fromFeatures(activity.symbolLayerIconFeatureList)
    builder.featureCollection(featureCollection)
  }
}
