/*
 * Sets the held feature collection as the GeoJSON source's data whenever the builder is passed in.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class MsrLineSource(private val msrLineFc: FeatureCollection) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(source: GeoJsonSource.Builder) {
        source.featureCollection(msrLineFc)
    }
}
