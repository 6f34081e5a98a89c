package com.jalrinor.fire.utils

class Constant {
    companion object {
        /**
         * TileJSON of the raster-DEM tiles behind the 3D terrain (the tileset TerrainDemSource
         * also names).
         */
        const val TERRAIN_URL_JSON = "mapbox://mapbox.mapbox-terrain-dem-v1"

        /**
         * Location button cycle: NONE (no tracking) -> ICON_MOVE_MAP_NOT (the location icon moves,
         * the camera stays) -> MAP_MOVE_ICON_NOT (the camera follows the location) -> NONE.
         */
        enum class TackingMode {
            NONE, ICON_MOVE_MAP_NOT, MAP_MOVE_ICON_NOT
        }
    }
}
