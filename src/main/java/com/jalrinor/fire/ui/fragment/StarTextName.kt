/*
 * Expression step emitting the literal key "name" that StarTextGet looks up.
 */
package com.jalrinor.fire.ui.fragment

import com.mapbox.maps.extension.style.expressions.generated.Expression

object StarTextName : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(p1: Expression.ExpressionBuilder) {
        p1.literal("name")
    }
}
