// Stand-in for the Mapbox Maps SDK: layer property values used by the app.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility(val value: String) {
  VISIBLE("visible"),
  NONE("none")
}

enum class IconAnchor(val value: String) {
  BOTTOM("bottom")
}

enum class SkyType(val value: String) {
  ATMOSPHERE("atmosphere")
}
