// Stand-in for the Mapbox Maps SDK: top-level expression builders (get, format, to-string) giving plain-data expressions.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

/** ["get", key] */
fun get(key: String): Expression = Expression.ExpressionBuilder("get").literal(key).build()

/** ["format", section, {}, ...] */
fun format(block: Expression.FormatBuilder.() -> Unit): Expression = Expression.FormatBuilder().apply(block).build()

/** ["to-string", value] */
fun toString(block: Expression.ExpressionBuilder.() -> Unit): Expression =
  Expression.ExpressionBuilder("to-string").apply(block).build()
