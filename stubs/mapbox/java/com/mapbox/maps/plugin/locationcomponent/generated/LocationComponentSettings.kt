// Stand-in for the Mapbox Maps SDK: location component settings the app changes.
package com.mapbox.maps.plugin.locationcomponent.generated

class LocationComponentSettings {
  var enabled: Boolean = false
}
