/*
 * Reads the feature property whose key is the literal from DynamicLayersNameLiteral.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val DynamicLayersTextToString: Expression.ExpressionBuilder.() -> Unit = {
  get(DynamicLayersNameLiteral)
}
