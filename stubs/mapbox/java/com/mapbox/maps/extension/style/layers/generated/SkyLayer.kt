// Stand-in for the Mapbox Maps SDK: sky layer and its DSL; keeps the values set. Nothing is drawn.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.SkyType
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

interface SkyLayerDsl {
  fun skyType(skyType: SkyType): SkyLayer
  fun skyAtmosphereColor(skyAtmosphereColor: Expression): SkyLayer
  fun skyAtmosphereSun(skyAtmosphereSun: List<Double>): SkyLayer
  fun skyAtmosphereSunIntensity(skyAtmosphereSunIntensity: Double): SkyLayer
}

class SkyLayer(override val layerId: String) : Layer(), SkyLayerDsl {
  override val type = "sky"
  override val sourceId: String? = null

  override fun visibility(visibility: Visibility) = apply { set("visibility", visibility) }
  override fun skyType(skyType: SkyType) = apply { set("sky-type", skyType) }
  override fun skyAtmosphereColor(skyAtmosphereColor: Expression) = apply { set("sky-atmosphere-color", skyAtmosphereColor) }
  override fun skyAtmosphereSun(skyAtmosphereSun: List<Double>) = apply { set("sky-atmosphere-sun", skyAtmosphereSun) }
  override fun skyAtmosphereSunIntensity(skyAtmosphereSunIntensity: Double) =
    apply { set("sky-atmosphere-sun-intensity", skyAtmosphereSunIntensity) }
}

fun skyLayer(layerId: String, block: SkyLayerDsl.() -> Unit): SkyLayer = SkyLayer(layerId).apply(block)
