// Stand-in for the Mapbox Maps SDK: camera options; null fields leave the camera's value as is.
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraOptions private constructor(
  val center: Point?,
  val zoom: Double?,
  val pitch: Double?,
  val bearing: Double?
) {
  /**
   * This builder has no padding or anchor, which the Mapbox CameraOptions builder also takes.
   */
  class Builder {
    private var center: Point? = null
    private var zoom: Double? = null
    private var pitch: Double? = null
    private var bearing: Double? = null

    fun center(center: Point?): Builder = apply { this.center = center }
    fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }
    fun pitch(pitch: Double?): Builder = apply { this.pitch = pitch }
    fun bearing(bearing: Double?): Builder = apply { this.bearing = bearing }
    fun build(): CameraOptions = CameraOptions(center, zoom, pitch, bearing)
  }

  override fun toString(): String =
    "CameraOptions(center=${center?.toJson()}, zoom=$zoom, pitch=$pitch, bearing=$bearing)"
}
