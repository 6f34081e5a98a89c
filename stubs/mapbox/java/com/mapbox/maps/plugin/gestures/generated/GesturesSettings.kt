// Stand-in for the Mapbox Maps SDK: gesture settings the app changes.
package com.mapbox.maps.plugin.gestures.generated

class GesturesSettings {
  var pinchScrollEnabled: Boolean = true
}
