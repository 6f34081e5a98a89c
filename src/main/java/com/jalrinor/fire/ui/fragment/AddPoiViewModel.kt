/*
 * Holds the form state of a point of interest (visibility, x/y/z coordinates, id, description,
 * name, geometry text, icon id and a working list of map points) as LiveData for a view to
 * observe. The elevation z is filled in asynchronously by refreshZ from the current x and y.
 * delete removes the point with the current id through the repository. savePoints is a suspend
 * call that hands a list of LikePoint to the repository and returns its result.
 */
package com.jalrinor.fire.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mapbox.geojson.Point
import com.jalrinor.fire.model.LatLng
import com.jalrinor.fire.model.LikePoint
import com.jalrinor.fire.network.Repository
import com.jalrinor.fire.utils.MapboxUtils

class AddPoiViewModel : ViewModel() {
    private val _visible = MutableLiveData<Boolean>(false)
    val visible: LiveData<Boolean> = _visible

    /**
     * _x and _y are public, so callers can write them directly as well as through setX and setY.
     */
    val _x = MutableLiveData<Double>()
    val x: LiveData<Double> = _x

    val _y = MutableLiveData<Double>()
    val y: LiveData<Double> = _y

    private val _z = MutableLiveData<Double>()
    val z: LiveData<Double> = _z

    private val _id = MutableLiveData<Long>()
    val id: LiveData<Long> = _id

    private val _descp = MutableLiveData<String>()
    val descp: LiveData<String> = _descp

    private val _name = MutableLiveData<String>()
    val name: LiveData<String> = _name

    private val _geomText = MutableLiveData<String>()
    val geomText: LiveData<String> get() = _geomText

    /**
     * clearPoints and addPoint change this list in place without reassigning value, so observers
     * of pointList are not notified of those changes.
     */
    private val _pointList = MutableLiveData<MutableList<Point>>(mutableListOf())
    val pointList: LiveData<MutableList<Point>> = _pointList

    private val _iconId = MutableLiveData<Int>(0)
    val iconId: LiveData<Int> = _iconId

    fun setVisible(o: Boolean) {
        _visible.value = o
    }

    fun setX(o: Double) {
        _x.value = o
    }

    fun setY(o: Double) {
        _y.value = o
    }

    fun setZ(o: Double) {
        _z.value = o
    }

    fun setDescp(o: String) {
        _descp.value = o
    }

    fun setName(o: String) {
        _name.value = o
    }

    fun setGeomText(o: String) {
        _geomText.value = o
    }

    fun setIconId(o: Int) {
        _iconId.value = o
    }

    /**
     * The safe call does nothing if value is null; here it starts as an empty list.
     */
    fun clearPoints() {
        _pointList.value?.clear()
    }

    fun addPoint(o: Point) {
        _pointList.value?.add(o)
    }

    fun setId(o: Long) {
        _id.value = o
    }

    /**
     * setId must be called first: id.value!! throws NullPointerException when no id has been set.
     */
    fun delete(): LiveData<Result<String>> = Repository.deleteLikePoint(id.value!!)
    /**
     * Must be called from a coroutine; the repository's Result is returned unchanged.
     */
    suspend fun savePoints(likePoints: List<LikePoint>): Result<String> {
        return Repository.saveLikePointList(likePoints)
    }

    // Looks up the elevation at the current (y, x) position and stores it as z
    fun refreshZ() {
        // Both setX and setY must have run first, or the !! throws; y is passed before x, and the
        // callback stores the elevation through setZ.
        MapboxUtils.makeElevationRequestToTilequeryApi(LatLng(_y.value!!, _x.value!!)) {
            setZ(it)
        }
    }

}
