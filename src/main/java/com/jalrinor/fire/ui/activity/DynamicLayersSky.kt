/*
 * Sets a sky layer to the atmosphere type, with its sun at the given direction, a two-number
 * azimuth and polar angle in degrees.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.layers.generated.SkyLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.SkyType

internal class DynamicLayersSky(private val sunDirection: List<Double>) : (SkyLayerDsl) -> Unit {
  override fun invoke(layer: SkyLayerDsl) {
    layer.skyType(
      SkyType.ATMOSPHERE
    )
    layer.skyAtmosphereSun(sunDirection)
  }

}
