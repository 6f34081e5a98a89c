/*
 * Expression step reading the feature property whose key StarTextName supplies as a literal.
 */
package com.jalrinor.fire.ui.fragment

import com.mapbox.maps.extension.style.expressions.generated.Expression

object StarTextGet : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(p1: Expression.ExpressionBuilder) {
        p1.get(StarTextName)
    }
}
