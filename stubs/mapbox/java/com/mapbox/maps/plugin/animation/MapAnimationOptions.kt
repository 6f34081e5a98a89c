// Stand-in for the Mapbox Maps SDK: camera animation options and flyTo/easeTo, which set the camera at once (no animation runs).
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

class MapAnimationOptions private constructor(val duration: Long?) {

  class Builder {
    private var duration: Long? = null

    fun duration(duration: Long): Builder = apply { this.duration = duration }
    fun build(): MapAnimationOptions = MapAnimationOptions(duration)
  }

  companion object {
    fun mapAnimationOptions(block: Builder.() -> Unit): MapAnimationOptions = Builder().apply(block).build()
  }
}

/** Moves the camera to [cameraOptions] at once; the options are kept in lastAnimationOptions. */
fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
  lastAnimationOptions = animationOptions
  setCamera(cameraOptions)
}

/** Moves the camera to [cameraOptions] at once; the options are kept in lastAnimationOptions. */
fun MapboxMap.easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
  lastAnimationOptions = animationOptions
  setCamera(cameraOptions)
}
