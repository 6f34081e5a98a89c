// Stand-in for the Mapbox Maps SDK: camera animation options and flyTo, which sets the camera at once (no animation runs, so the duration is not kept).
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

class MapAnimationOptions private constructor() {

  class Builder {
    fun duration(duration: Long): Builder = this
    fun build(): MapAnimationOptions = MapAnimationOptions()
  }

  companion object {
    fun mapAnimationOptions(block: Builder.() -> Unit): MapAnimationOptions = Builder().apply(block).build()
  }
}

/** Moves the camera to [cameraOptions] at once. */
fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
  setCamera(cameraOptions)
}
