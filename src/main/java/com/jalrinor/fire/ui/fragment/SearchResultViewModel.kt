/*
 * Activity-scoped state for the search result panel: whether it is shown and which place was
 * picked. Every new place also emits a Unit through searchMarkerPoint, so observers can react to
 * the change. getSearchMarkerPoint_2 turns the current place into a Mapbox Point.
 */
package com.jalrinor.fire.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.mapbox.geojson.Point
import com.jalrinor.fire.model.PointModel

/**
 * 类描述：搜索结果视图模型
 */
class SearchResultViewModel : ViewModel() {
    // 给布尔值默认false
    private val _visible = MutableLiveData<Boolean>(false)
    val visible: LiveData<Boolean> = _visible


    // 定位
    private val _placeLiveData = MutableLiveData<PointModel>()
    val placeLiveData: LiveData<PointModel> =
        _placeLiveData

    fun setPlaceLiveData(p: PointModel) {
        // setValue must run on the main thread; each call also fires searchMarkerPoint, which maps
        // every placeLiveData change to Unit.
        _placeLiveData.value = p
    }

    //设置是否显示
    fun setVisible(p: Boolean) {
        _visible.value = p
    }

    // 定位变化时发出通知
    val searchMarkerPoint: LiveData<Unit> = placeLiveData.map { Unit }

    /**
     * Reads the current place synchronously, using x as longitude and y as latitude; it throws a
     * NullPointerException if no place has been set yet or either coordinate is null.
     */
    fun getSearchMarkerPoint_2():Point{
        val point =
            Point.fromLngLat(
                placeLiveData.value?.x!!,
                placeLiveData.value?.y!!
            )
       return point
    }
}
