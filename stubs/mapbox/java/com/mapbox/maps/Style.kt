// Stand-in for the Mapbox Maps SDK: a loaded style that keeps its images, sources, layers and terrain. Nothing is drawn.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.terrain.generated.Terrain
import java.util.Locale

class Style(val styleURI: String) {

  fun interface OnStyleLoaded {
    fun onStyleLoaded(style: Style)
  }

  /** Images by id, as added. */
  val images: MutableMap<String, Bitmap> = LinkedHashMap()

  /** Sources by id, in the order added. */
  val sources: MutableMap<String, Source> = LinkedHashMap()

  /** Layers by id, bottom first (the order added). */
  val layers: MutableMap<String, Layer> = LinkedHashMap()

  /** Terrain set by setTerrain, or null. */
  var terrain: Terrain? = null

  /** Locale given to localizeLabels, or null. */
  internal var labelLocale: Locale? = null
}
