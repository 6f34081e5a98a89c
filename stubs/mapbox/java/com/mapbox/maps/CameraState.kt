// Stand-in for the Mapbox Maps SDK: the camera's current values.
package com.mapbox.maps

import com.mapbox.geojson.Point

data class CameraState(
  val center: Point,
  val zoom: Double,
  val pitch: Double,
  val bearing: Double
)
