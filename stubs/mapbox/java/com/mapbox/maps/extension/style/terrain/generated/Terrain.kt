// Stand-in for the Mapbox Maps SDK: terrain (DEM source id and exaggeration) and Style.setTerrain/getTerrain. Nothing is drawn.
package com.mapbox.maps.extension.style.terrain.generated

import com.mapbox.maps.Style

interface TerrainDslReceiver {
  fun exaggeration(exaggeration: Double): Terrain
}

class Terrain(val sourceId: String) : TerrainDslReceiver {
  var exaggeration: Double = 1.0
    private set

  override fun exaggeration(exaggeration: Double): Terrain = apply { this.exaggeration = exaggeration }

  override fun toString(): String = "Terrain($sourceId, exaggeration=$exaggeration)"
}

fun terrain(sourceId: String, block: TerrainDslReceiver.() -> Unit = {}): Terrain =
  Terrain(sourceId).apply(block)

fun Style.setTerrain(terrain: Terrain) {
  this.terrain = terrain
}

/** The style's terrain when it uses [sourceId], else null. */
fun Style.getTerrain(sourceId: String): Terrain? = terrain?.takeIf { it.sourceId == sourceId }
