// Stand-in for the Mapbox Maps SDK: point annotations, their options and manager; the manager keeps the annotations created. Nothing is drawn.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotationOptions {
  var point: Point? = null
    private set
  var iconImageBitmap: Bitmap? = null
    private set
  var iconSize: Double? = null
    private set
  var textField: String? = null
    private set
  var textColor: Int? = null
    private set
  var textOffset: List<Double>? = null
    private set

  fun withPoint(point: Point): PointAnnotationOptions = apply { this.point = point }
  fun withIconImage(bitmap: Bitmap): PointAnnotationOptions = apply { iconImageBitmap = bitmap }
  fun withIconSize(iconSize: Double): PointAnnotationOptions = apply { this.iconSize = iconSize }
  fun withTextField(textField: String): PointAnnotationOptions = apply { this.textField = textField }
  fun withTextColor(textColor: Int): PointAnnotationOptions = apply { this.textColor = textColor }
  fun withTextOffset(textOffset: List<Double>): PointAnnotationOptions = apply { this.textOffset = textOffset }
}

/**
 * The fields here are fixed at creation, where an SDK point annotation's properties can be changed
 * and then pushed to the map through the manager's update.
 */
class PointAnnotation internal constructor(val id: Long, options: PointAnnotationOptions) {
  val point: Point? = options.point
  val iconImageBitmap: Bitmap? = options.iconImageBitmap
  val iconSize: Double? = options.iconSize
  val textField: String? = options.textField
  val textColor: Int? = options.textColor
  val textOffset: List<Double>? = options.textOffset
}

class PointAnnotationManager internal constructor() {
  private var nextId = 0L

  /** Annotations currently shown, in the order created. */
  val annotations: MutableList<PointAnnotation> = ArrayList()

  fun create(option: PointAnnotationOptions): PointAnnotation =
    PointAnnotation(nextId++, option).also { annotations.add(it) }

  fun delete(annotation: PointAnnotation) {
    annotations.remove(annotation)
  }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
  PointAnnotationManager().also { pointAnnotationManagers.add(it) }
