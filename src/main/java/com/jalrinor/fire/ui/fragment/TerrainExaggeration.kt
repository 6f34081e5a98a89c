/*
 * Terrain step setting exaggeration 1.0, so elevation is drawn at true scale.
 */
package com.jalrinor.fire.ui.fragment

import com.mapbox.maps.extension.style.terrain.generated.TerrainDslReceiver

object TerrainExaggeration : (TerrainDslReceiver) -> Unit {
    override fun invoke(p1: TerrainDslReceiver) {
        p1.exaggeration(1.0)
    }
}
