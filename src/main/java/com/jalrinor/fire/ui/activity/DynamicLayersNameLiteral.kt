/*
 * Emits the literal string "name", which DynamicLayersTextToString uses as the property key.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val DynamicLayersNameLiteral: Expression.ExpressionBuilder.() -> Unit = {
  literal("name")
}
