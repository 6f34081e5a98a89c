// Stand-in for the Mapbox Maps SDK: the annotation plugin; keeps the managers it created. Nothing is drawn.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin internal constructor() {
  /** Point annotation managers in the order created. */
  internal val pointAnnotationManagers: MutableList<PointAnnotationManager> = ArrayList()
}

val MapView.annotations: AnnotationPlugin
  get() = annotationPlugin
