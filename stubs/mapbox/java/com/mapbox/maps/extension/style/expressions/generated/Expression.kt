// Stand-in for the Mapbox Maps SDK: style expressions kept as plain data (operator + arguments, or a literal); toString gives the style-spec JSON. Nothing is evaluated.
package com.mapbox.maps.extension.style.expressions.generated

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class Expression private constructor(
  /** Operator name ("get", "interpolate", ...), or null for a literal. */
  val operator: String?,
  val arguments: List<Expression>,
  /** Literal value (String, Double or an empty options map) when [operator] is null. */
  val literalValue: Any?
) {

  fun toJsonElement(): JsonElement {
    if (operator == null) {
      return when (literalValue) {
        is String -> JsonPrimitive(literalValue)
        is Number -> JsonPrimitive(literalValue)
        else -> JsonObject()
      }
    }
    val array = JsonArray()
    array.add(operator)
    arguments.forEach { array.add(it.toJsonElement()) }
    return array
  }

  fun toJson(): String = toJsonElement().toString()

  override fun toString(): String = toJson()

  override fun equals(other: Any?): Boolean = other is Expression && other.toJson() == toJson()

  override fun hashCode(): Int = toJson().hashCode()

  open class ExpressionBuilder(private val operator: String) {
    internal val arguments = ArrayList<Expression>()

    fun addArgument(expression: Expression): ExpressionBuilder = apply { arguments.add(expression) }

    fun literal(value: String): ExpressionBuilder = addArgument(Expression(null, emptyList(), value))

    fun literal(value: Double): ExpressionBuilder = addArgument(Expression(null, emptyList(), value))

    fun get(block: ExpressionBuilder.() -> Unit): ExpressionBuilder =
      addArgument(ExpressionBuilder("get").apply(block).build())

    fun rgb(red: Double, green: Double, blue: Double): ExpressionBuilder =
      addArgument(ExpressionBuilder("rgb").literal(red).literal(green).literal(blue).build())

    fun rgba(red: Double, green: Double, blue: Double, alpha: Double): ExpressionBuilder =
      addArgument(ExpressionBuilder("rgba").literal(red).literal(green).literal(blue).literal(alpha).build())

    fun build(): Expression = Expression(operator, ArrayList(arguments), null)
  }

  class InterpolatorBuilder : ExpressionBuilder("interpolate") {
    fun linear(): InterpolatorBuilder = apply { addArgument(ExpressionBuilder("linear").build()) }

    fun zoom(): InterpolatorBuilder = apply { addArgument(ExpressionBuilder("zoom").build()) }

    /** Adds one stop: the block's input value then its output value. */
    fun stop(block: ExpressionBuilder.() -> Unit): InterpolatorBuilder = apply {
      ExpressionBuilder("stop").apply(block).arguments.forEach { addArgument(it) }
    }
  }

  class FormatBuilder {
    private val sections = ArrayList<Expression>()

    /** Adds one section with default options. */
    fun formatSection(content: Expression): FormatBuilder = apply {
      sections.add(content)
      sections.add(Expression(null, emptyList(), emptyMap<String, Any>()))
    }

    fun build(): Expression = Expression("format", ArrayList(sections), null)
  }

  companion object {
    fun interpolate(block: InterpolatorBuilder.() -> Unit): Expression = InterpolatorBuilder().apply(block).build()
  }
}
