/*
 * Format builder step with one section: the feature's name property, read through VrLightTextGet
 * and converted to a string.
 */
package com.jalrinor.fire.ui.fragment

import com.mapbox.maps.extension.style.expressions.dsl.generated.toString
import com.mapbox.maps.extension.style.expressions.generated.Expression

object VrLightTextFormat : (Expression.FormatBuilder) -> Unit {
    override fun invoke(p1: Expression.FormatBuilder) {
        p1.formatSection(toString(VrLightTextGet))
    }
}
