/*
 * Builds formatted text with one section: the feature's "name" property, converted to a string
 * through DynamicLayersTextToString.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.expressions.dsl.generated.toString
import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val DynamicLayersTextFormat: Expression.FormatBuilder.() -> Unit = {
  formatSection(
    toString(DynamicLayersTextToString)
  )
}
