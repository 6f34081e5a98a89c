// Stand-in for the Mapbox Maps SDK: the map view (an empty FrameLayout) holding one MapboxMap and its plugins. Nothing is drawn.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin

class MapView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val mapboxMap = MapboxMap()

  internal val gesturesPlugin = GesturesPlugin(mapboxMap)
  internal val locationPlugin = LocationComponentPlugin()
  internal val annotationPlugin = AnnotationPlugin()

  fun getMapboxMap(): MapboxMap = mapboxMap
}
