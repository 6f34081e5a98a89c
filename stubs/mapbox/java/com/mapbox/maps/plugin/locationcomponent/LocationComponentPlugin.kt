// Stand-in for the Mapbox Maps SDK: the location component plugin; keeps its settings. No location is shown or read.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

class LocationComponentPlugin internal constructor() {

  private val settings = LocationComponentSettings()

  fun updateSettings(block: LocationComponentSettings.() -> Unit) {
    settings.block()
  }
}

val MapView.location: LocationComponentPlugin
  get() = locationPlugin
