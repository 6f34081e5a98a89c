// Stand-in for the Mapbox Maps SDK: the map of a MapView; keeps its style, camera and map click listeners. Nothing is drawn, no tile is fetched.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener

class MapboxMap {

  private var loadedStyle: Style? = null
  private val pendingStyleCallbacks = ArrayList<Style.OnStyleLoaded>()

  /** The loaded style; null until the style-loaded callback has run. */
  @get:JvmName("getStyleProperty")
  val style: Style?
    get() = loadedStyle

  /** Map click / long-click listeners in the order added; a test fires them by calling each. */
  val mapClickListeners: MutableList<OnMapClickListener> = ArrayList()
  val mapLongClickListeners: MutableList<OnMapLongClickListener> = ArrayList()

  private var center: Point = Point.fromLngLat(0.0, 0.0)
  private var zoom = 0.0
  private var pitch = 0.0
  private var bearing = 0.0

  /**
   * Starts loading a style; on the main looper the new style becomes current, then [onStyleLoaded]
   * and the waiting getStyle callbacks run.
   */
  fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
    loadedStyle = null
    Handler(Looper.getMainLooper()).post {
      val style = Style(styleUri)
      loadedStyle = style
      onStyleLoaded?.onStyleLoaded(style)
      val waiting = ArrayList(pendingStyleCallbacks)
      pendingStyleCallbacks.clear()
      waiting.forEach { it.onStyleLoaded(style) }
    }
  }

  /** Runs [onStyleLoaded] now if a style is loaded, otherwise when it is. */
  fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
    val style = loadedStyle
    if (style != null) onStyleLoaded.onStyleLoaded(style) else pendingStyleCallbacks.add(onStyleLoaded)
  }

  fun getStyle(): Style? = loadedStyle

  val cameraState: CameraState
    get() = CameraState(center, zoom, pitch, bearing)

  /** Sets the non-null fields of [cameraOptions] at once. */
  fun setCamera(cameraOptions: CameraOptions) {
    cameraOptions.center?.let { center = it }
    cameraOptions.zoom?.let { zoom = it }
    cameraOptions.pitch?.let { pitch = it }
    cameraOptions.bearing?.let { bearing = it }
  }
}
