/*
 * Holds the map screen's UI state as LiveData (tracking mode, terrain exaggeration, zoom, pitch
 * and selected tool) and builds the Mapbox GeoJSON sources and style layers that draw markers, the
 * recorded trace, points of interest and measurement shapes. Each state value has a private
 * mutable holder, a read-only public view and a setter. Views observe the public LiveData and
 * change it only through the setters. initLayers only creates the layer and source objects and
 * stores them in the lateinit fields, so it must run before any of those fields is read.
 */
package com.jalrinor.fire.ui.fragment

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.jalrinor.fire.utils.Constant

class MainMapViewModel : ViewModel() {
    /**
     * Starts at NONE, and LiveData gives that value to each observer as soon as it registers.
     */
    private val _trackModeLiveData = MutableLiveData(Constant.Companion.TackingMode.NONE)
    val trackModeLiveData: LiveData<Constant.Companion.TackingMode> = _trackModeLiveData
    fun setTrackMode(o: Constant.Companion.TackingMode) {
        // Every setter here uses the value property, which LiveData allows only on the main
        // thread; a background caller would need postValue instead.
        _trackModeLiveData.value = o
    }

    /**
     * A terrain exaggeration of 1.0 draws terrain at its real height, with no vertical scaling.
     */
    private val _terrainExaggeration: MutableLiveData<Double> = MutableLiveData(1.0)
    val terrainExaggeration: LiveData<Double> = _terrainExaggeration
    fun setTerrainExaggeration(o: Double) {
        _terrainExaggeration.value = o
    }

    private val _zoom: MutableLiveData<Float> = MutableLiveData(1.0f)
    val zoom: LiveData<Float> = _zoom
    fun setZoom(o: Float) {
        _zoom.value = o
    }

    private val _pitch: MutableLiveData<Float> = MutableLiveData(1.0f)
    val pitch: LiveData<Float> = _pitch
    fun setPitch(o: Float) {
        _pitch.value = o
    }

    private val _currentTool: MutableLiveData<String> = MutableLiveData("")
    val currentTool: LiveData<String> = _currentTool
    fun setCurrentTool(o: String) {
        _currentTool.value = o
    }

    /**
     * Each layer names its source by the id string, not by holding the source object, so the ids
     * passed to the layer builders must match the ids given to the source builders.
     */
    lateinit var treeJsonLayer: SymbolLayer
    lateinit var treeJsonSource: GeoJsonSource

    lateinit var locationJsonLayer: SymbolLayer
    lateinit var locationJsonSource: GeoJsonSource

    lateinit var recTraceJsonLayer: LineLayer
    lateinit var recTraceJsonSource: GeoJsonSource

    lateinit var poiJsonLayer: SymbolLayer
    lateinit var poiJsonSource: GeoJsonSource

    lateinit var addLikeLineJsonLayer: LineLayer
    lateinit var addLikeLineJsonSource: GeoJsonSource

    lateinit var msrPointJsonLayer: SymbolLayer
    lateinit var msrPointJsonSource: GeoJsonSource

    lateinit var msrLineJsonLayer: LineLayer
    lateinit var msrLineJsonSource: GeoJsonSource

    lateinit var msrFillJsonLayer: FillLayer
    lateinit var msrFillJsonSource: GeoJsonSource

    fun initLayers(style: Style) {
        treeJsonLayer = symbolLayer("tree-json-layer", "tree-json-source") {
            sourceLayer("tree-json-source")
            iconImage("AMAP_CAR")
            iconAllowOverlap(true)
            // A BOTTOM anchor puts the bottom edge of the icon on the feature's coordinate, not
            // the icon's centre.
            iconAnchor(IconAnchor.BOTTOM)
            iconSize(0.8)
        }

        // Seeded with one point at longitude 0, latitude 0, so the source already holds a feature
        // before any real position is written.
        locationJsonSource = geoJsonSource("location-json-source") {
            val feature = Feature.fromGeometry(Point.fromLngLat(0.0, 0.0))
            feature(feature)
        }

        locationJsonLayer = symbolLayer("location-json-layer", "location-json-source")
        {
            iconImage("location_marker")
            // Ignoring placement together with allowing overlap keeps this marker drawn even when
            // it collides with other symbols, and it does not hide them either.
            iconIgnorePlacement(true)
            iconAllowOverlap(true)
            iconSize(0.7)
        }

        // Starts with a single empty line that is filled while recording
        val featureCollection: FeatureCollection = FeatureCollection.fromFeatures(
            arrayOf(
                Feature.fromGeometry(
                    LineString.fromLngLats(arrayListOf())
                )
            )
        )
        recTraceJsonSource = geoJsonSource("rec-trace-json-source") {
            featureCollection(featureCollection)
        }
        recTraceJsonLayer = lineLayer("rec-trace-json-layer", "rec-trace-json-source")
        {
            lineColor(Color.parseColor("#cc0000"))
            lineBlur(0.2)
            // Created hidden, so the trace shows only after something sets this layer's visibility
            // to visible.
            visibility(Visibility.NONE)
            lineWidth(5.0)
        }

        // The point-of-interest, add-like line and measurement point and line sources all start as
        // empty feature collections, and their layers start hidden.
        val poiJsonSourceFeatureCollection: FeatureCollection =
            FeatureCollection.fromFeatures(
                arrayOf()
            )

        poiJsonSource = geoJsonSource("poi-json-source") {
            featureCollection(poiJsonSourceFeatureCollection)
        }

        poiJsonLayer = symbolLayer("poi-json-layer", "poi-json-source") {
            iconImage("yellow-marker")
            iconSize(0.8)
            iconOpacity(0.8)
            visibility(Visibility.NONE)
            iconAllowOverlap(true)
        }

        val addLikeLineJsonSourceFeatureCollection: FeatureCollection =
            FeatureCollection.fromFeatures(
                arrayOf()
            )

        addLikeLineJsonSource = geoJsonSource("add-like-line-json-source") {
            featureCollection(addLikeLineJsonSourceFeatureCollection)
        }

        addLikeLineJsonLayer = lineLayer("add-like-line-json-layer", "add-like-line-json-source") {
            lineColor(Color.parseColor("#FF0198"))
            lineWidth(2.5)
            visibility(Visibility.NONE)
        }

        val msrPointJsonSourceFeatureCollection: FeatureCollection =
            FeatureCollection.fromFeatures(
                arrayOf()
            )

        msrPointJsonSource = geoJsonSource("msr-point-json-source") {
            featureCollection(msrPointJsonSourceFeatureCollection)
        }

        // Same icon, size and opacity as the point-of-interest layer, but anchored at the bottom
        // so the marker's tip sits on the measured point.
        msrPointJsonLayer = symbolLayer("msr-point-json-layer", "msr-point-json-source") {
            iconImage("yellow-marker")
            iconSize(0.8)
            iconOpacity(0.8)
            iconAnchor(IconAnchor.BOTTOM)
            visibility(Visibility.NONE)
            iconAllowOverlap(true)
        }

        val msrLineJsonSourceFeatureCollection: FeatureCollection =
            FeatureCollection.fromFeatures(
                arrayOf()
            )

        msrLineJsonSource = geoJsonSource("msr-line-json-source") {
            featureCollection(msrLineJsonSourceFeatureCollection)
        }

        msrLineJsonLayer = lineLayer("msr-line-json-layer", "msr-line-json-source") {
            lineColor(Color.parseColor("#FF0198"))
            lineWidth(2.5)
            visibility(Visibility.NONE)
        }

        // Unlike the other sources, this one is built with no data at all, not even an empty
        // feature collection.
        msrFillJsonSource = geoJsonSource("msr-fill-json-source") {
        }

        msrFillJsonLayer = fillLayer("msr-fill-json-layer", "msr-fill-json-source") {
            // An alpha of 100 out of 255 is about 39% opacity, so the map stays visible through
            // the red area, while the outline colour has no alpha and is fully opaque.
            fillColor(Color.argb(100, 198, 0, 0))
            fillOutlineColor(Color.parseColor("#FF0000"))
            visibility(Visibility.NONE)
        }
    }
}
