/*
 * Converts between GeoJSON track geometries and WKT text, measures track length in kilometres with
 * Turf, and builds search request URLs by passing a base address through ServerHost.url. The WKT
 * writers emit MULTILINESTRING text with "x y" pairs joined by commas, and the parsers read such
 * text back into coordinate pairs. No state is shared between calls, so the methods can be called
 * in any order.
 */
package com.jalrinor.fire.utils

import com.jalrinor.fire.network.ServerHost
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import java.text.SimpleDateFormat
import java.util.Objects

object GeoUtils {

    private val sdfYear = SimpleDateFormat("yyyy")

    @Deprecated("")
    fun Polyline2Wkt(fc: FeatureCollection?): String? {
        // A null collection or an empty feature list gives null; anything else goes to the
        // FeatureCollection overload.
        if (null == fc) return null

        val features = fc.features()
        if (Objects.requireNonNull(features).size < 1)
            return null

        return Polyline2MultiLineString(fc)
    }

    /**
     * 轨迹点集转 WKT MultiLineString
     */
    @JvmStatic
    fun Polyline2MultiLineString(points: List<Point>?): String {
        // Null and empty input both give an empty string rather than an empty WKT geometry.
        if (null == points) return ""
        if (points.isEmpty()) return ""
        // All points form one line, so (120.1, 30.2) and (120.3, 30.4) give
        // "MULTILINESTRING((120.1 30.2,120.3 30.4))".
        return "MULTILINESTRING((" + points.joinToString(",") {
            val x = it.coordinates()[0]
            val y = it.coordinates()[1]
            "$x $y"
        } + "))"
    }

    /**
     * 轨迹集合转 WKT MultiLineString
     */
    @JvmStatic
    fun Polyline2MultiLineString(fc: FeatureCollection?): String {

        // Each feature becomes its own parenthesised line, giving one member line per feature.
        return "MULTILINESTRING(" + fc?.features()?.joinToString(",") {
            val geo = it.geometry()
            // The cast throws ClassCastException when a feature's geometry is not a LineString.
            geo as LineString
            "(" + geo.coordinates().joinToString(",") { line ->
                line.longitude().toString() + " " + line.latitude()

            } + ")"
        } + ")"
    }


    fun calculateLineDistance(featureCollection: FeatureCollection): Double {
        // Every feature's LineString is gathered into one MultiLineString, so Turf returns their
        // summed length; a null feature list throws from the !! assertion.
        return TurfMeasurement.length(
            MultiLineString.fromLineStrings(featureCollection.features()!!.map { it.geometry() as LineString }),
            "kilometres"
        )
    }

    @JvmStatic
    fun calculateLineDistance(points: List<Point>?): Double {
        // A null list throws from the !! assertion instead of returning zero.
        return TurfMeasurement.length(LineString.fromLngLats(points!!), "kilometres"
        )
    }

    @JvmStatic
    fun wkt2AmaptPolyLine(wkt: String?): List<Array<Double?>>? {
        if (null == wkt) return null

        // Stripping the wrapper leaves "x y,x y"; splitting on commas and then on spaces turns
        // "MULTILINESTRING((1 2,3 4))" into [[1.0, 2.0], [3.0, 4.0]].
        val result = wkt.replace("MULTILINESTRING((", "").replace("))", "")
        var arr = result.split(",").toTypedArray().toCollection(ArrayList())

        val polyLine = ArrayList<Array<Double?>>()
        arr.forEach {
            polyLine.add(arrayOf(it.split(" ")[0].toDouble(), it.split(" ")[1].toDouble()))
        }
        return polyLine
    }

    @JvmStatic
    fun wkt2AmaptPoint(wkt: String): Array<Double> {
        // For example, "POINT(1.5 2.5)" becomes [1.5, 2.5].
        val arr = wkt.replace("POINT(", "").replace(")", "").split(" ")
        val x = arr[0].toDouble()
        val y = arr[1].toDouble()
        return arrayOf(x, y)
    }

    fun genSearchVrUrl(keyWord: String, offset: Int, page: Int): String {
        // The keyword is sent as both the name and the province parameter.
        return ServerHost.url("http://203.0.113.1/forest-java//app/gvrpoint/list?page=") + page + "&limit=" + offset + "&name=" + keyWord + "&province=" + keyWord
    }

    fun genSearchPoiUrl(keyWord: String, offset: Int, page: Int): String {
        return ServerHost.url("https://restapi.amap.com/v3/place/text?keywords=") + keyWord + "&offset=" + offset + "&page=" + page + "&key=" + "YOUR_AMAP_KEY" + "&extensions=base&children=1"
    }

    // https://restapi.amap.com/v3/geocode/geo?parameters
    fun genSearchGeocodeUrl(keyWord: String, offset: String, page: Int): String {
        return ServerHost.url("https://restapi.amap.com/v3/geocode/geo?") + "address=" + keyWord + "&key=" + "YOUR_AMAP_KEY"
    }

    // https://restapi.amap.com/v3/geocode/regeo?parameters
    fun genSearchRegeoUrl(keyWord: String, offset: String, page: Int): String {
        return ServerHost.url("https://restapi.amap.com/v3/geocode/regeo?") + "address=" + keyWord + "&output=XML" + "&key=" + "YOUR_AMAP_KEY"
    }

}
