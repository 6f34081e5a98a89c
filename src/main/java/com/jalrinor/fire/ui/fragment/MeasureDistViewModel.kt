/*
 * Keeps the state of a distance measurement as LiveData: a visibility flag, the last point, a
 * running distance and a list of points. featureCollection is derived from pointList through
 * switchMap, so each new pointList value emits a rebuilt collection. pushPoint and clearPoints
 * both go through setPointList, which keeps the collection in step with the list.
 */
package com.jalrinor.fire.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import java.util.concurrent.CopyOnWriteArrayList

class MeasureDistViewModel : ViewModel() {
    /**
     * Has no initial value, so observers receive nothing until setVisible is called.
     */
    private val _visible = MutableLiveData<Boolean>()
    val visible: LiveData<Boolean> get() = _visible

    // LastPoint
    private val _lastPoint = MutableLiveData<Point>()
    val lastPoint: LiveData<Point> get() = _lastPoint
    fun setLastPoint(o: Point) {
        _lastPoint.value = o
    }

    // PointList
    private val _pointList = MutableLiveData<CopyOnWriteArrayList<Point>>()
    val pointList: LiveData<CopyOnWriteArrayList<Point>> get() = _pointList
    fun setPointList(o: CopyOnWriteArrayList<Point>) {
        _pointList.value = o
    }

    // FeatureCollection
    val featureCollection: LiveData<FeatureCollection> = Transformations.switchMap(pointList) { pointList ->
        MutableLiveData<FeatureCollection>().apply {
            value = if (pointList.isEmpty()) {
                FeatureCollection.fromFeatures(arrayListOf())
            } else {
                // Each point becomes a geometry-only Feature; three pushed points give a
                // collection of three Point features.
                FeatureCollection.fromFeatures(
                    pointList.map { point ->
                        Feature.fromGeometry(point)
                    }
                )
            }
        }
    }


    /**
     * Starts at 0.0, so observers see a distance before any setDist.
     */
    private val _dist = MutableLiveData<Double>(0.0)
    val dist: LiveData<Double> get() = _dist
    fun setDist(o: Double) {
        _dist.value = o
    }

    fun setVisible(o: Boolean) {
        _visible.value = o
    }

    fun pushPoint(p: Point) {
        // Adding to the list alone notifies no one; re-setting the same instance triggers
        // observers and rebuilds featureCollection.
        val currentList = pointList.value ?: CopyOnWriteArrayList()
        currentList.add(p)
        setPointList(currentList)
    }

    fun clearPoints() {
        // A fresh empty list makes featureCollection emit an empty collection.
        setPointList(CopyOnWriteArrayList())
    }
}
