package com.jalrinor.fire.utils

import com.mapbox.geojson.Point

object CenterPointCalculator {
    /**
     * Mean longitude and latitude of the polygon's vertices (where the area label goes); null for
     * no points.
     */
    fun calculateCenterPoint(points: List<Point>): Point? {
        if (points.isEmpty()) return null
        return Point.fromLngLat(
            points.sumOf { it.longitude() } / points.size,
            points.sumOf { it.latitude() } / points.size
        )
    }
}
