/*
 * Sky layer step drawing an atmospheric sky whose sun position comes from the constructor list.
 */
package com.jalrinor.fire.ui.fragment

import com.mapbox.maps.extension.style.layers.generated.SkyLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.SkyType

class SkyAtmosphereConfig(private val sunDirection: List<Double>) :
    (SkyLayerDsl) -> Unit {

    override fun invoke(p1: SkyLayerDsl) {
        p1.skyType(SkyType.ATMOSPHERE)
        // Mapbox reads this list as azimuth and polar angle in degrees.
        p1.skyAtmosphereSun(sunDirection)
    }

}
