// Stand-in for the Mapbox Maps SDK: the style source base and Style.addSource/getSourceAs. No tile is fetched.
package com.mapbox.maps.extension.style.sources

import android.util.Log
import com.mapbox.maps.Style

abstract class Source(val sourceId: String) {
  /** Source type as in the style spec ("geojson", "raster", "raster-dem"). */
  abstract val type: String
}

/** Adds the source; a source id already in the style is not added again. */
fun Style.addSource(source: Source) {
  if (sources.putIfAbsent(source.sourceId, source) != null) {
    Log.e("Mbgl-Style", "Source ${source.sourceId} already exists")
  }
}

/** The style's source with this id if it is a [T], else null. */
inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = sources[sourceId] as? T
