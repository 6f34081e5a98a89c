/*
 * Source builder callback that adds no data to the GeoJSON source.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

object EmptyGeoJsonSource : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(source: GeoJsonSource.Builder) {
    }
}
