/*
 * Keeps the state of an area measurement as LiveData: picked points, a center computed from them,
 * a distance, and an area stored both raw and divided by a fixed factor. Setters assign value
 * directly, so callers must be on the main thread.
 */
package com.jalrinor.fire.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mapbox.geojson.Point
import com.jalrinor.fire.utils.CenterPointCalculator

import java.util.concurrent.CopyOnWriteArrayList

class MeasureAreaViewModel : ViewModel() {

    private val _visible = MutableLiveData<Boolean>()
    val visible: LiveData<Boolean>
        get() = _visible

    private val _lastPoint = MutableLiveData<Point>()
    val lastPoint: LiveData<Point>
        get() = _lastPoint

    private val _pointList = MutableLiveData<CopyOnWriteArrayList<Point>>()
    val pointList: LiveData<CopyOnWriteArrayList<Point>>
        get() = _pointList

    private val _dist = MutableLiveData<Double>()
    val dist: LiveData<Double>
        get() = _dist

    private val _area = MutableLiveData<Double>(0.0)
    val area: LiveData<Double>
        get() = _area

    private val _areaM = MutableLiveData<Double>(0.0)
    val areaM: LiveData<Double>
        get() = _areaM

    fun setLastPoint (value: Point) {
        _lastPoint.value = value
    }

    fun setPointList(value: CopyOnWriteArrayList<Point>) {
        _pointList.value = value
    }

    fun setVisible(value: Boolean) {
        _visible.value = value
    }

    fun setDist(value: Double) {
        _dist.value = value
    }

    fun setArea(value: Double) {
        _area.value = value
        _areaM.value = squareMillimetersToAres(value)
    }

    fun pushPoint(point: Point) {
        // Reuses and mutates the list already held, creating one only when none was set; the same
        // instance is then republished.
        var newList = pointList.value
        if (newList == null) {
            newList = CopyOnWriteArrayList<Point>()
        }

        newList.add(point)

        setPointList(newList)
        // The !! throws if the calculator returns null.
        val lastPoint = CenterPointCalculator.calculateCenterPoint(newList)!!
        setLastPoint(lastPoint)
    }

    fun squareMillimetersToAres(squareMillimeters: Double): Double {
        // Plain division, e.g. 1333.34 gives 2.0; zero gives 0.0.
        return squareMillimeters / (666.67)
    }

    fun clearPoints() {
        // Swaps in an empty list; lastPoint keeps its previous value.
        setPointList(CopyOnWriteArrayList<Point>())
    }
}
