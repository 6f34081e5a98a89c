// Stand-in for the Mapbox Maps SDK: the gestures plugin; keeps settings and listeners, which tests fire by calling them. No touch is handled.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings

interface OnMoveListener {
  fun onMoveBegin(detector: MoveGestureDetector)
  fun onMove(detector: MoveGestureDetector): Boolean
  fun onMoveEnd(detector: MoveGestureDetector)
}

fun interface OnMapClickListener {
  fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
  fun onMapLongClick(point: Point): Boolean
}

class GesturesPlugin internal constructor(private val mapboxMap: MapboxMap) {

  private val settings = GesturesSettings()

  /** Move listeners in the order added. */
  private val moveListeners: MutableList<OnMoveListener> = ArrayList()

  /**
   * Settings changed here have no effect because no gesture is handled, where in the SDK, for
   * example, pinchScrollEnabled set to false stops the map panning during a pinch.
   */
  fun updateSettings(block: GesturesSettings.() -> Unit) {
    settings.block()
  }

  fun addOnMoveListener(listener: OnMoveListener) {
    moveListeners.add(listener)
  }

  fun addOnMapClickListener(listener: OnMapClickListener) {
    mapboxMap.addOnMapClickListener(listener)
  }

  fun addOnMapLongClickListener(listener: OnMapLongClickListener) {
    mapboxMap.addOnMapLongClickListener(listener)
  }
}

val MapView.gestures: GesturesPlugin
  get() = gesturesPlugin

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) {
  mapClickListeners.add(listener)
}

fun MapboxMap.addOnMapLongClickListener(listener: OnMapLongClickListener) {
  mapLongClickListeners.add(listener)
}
