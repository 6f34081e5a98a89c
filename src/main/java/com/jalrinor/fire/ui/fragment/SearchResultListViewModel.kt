/*
 * Holds a visibility flag and the latest search query as LiveData; searchPlaces only records the
 * query without starting any lookup.
 */
package com.jalrinor.fire.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrinor.fire.model.PointModel

class SearchResultListViewModel : ViewModel() {
    /**
     * Has no initial value, so observers receive nothing until setVisible is first called.
     */
    private val _visible = MutableLiveData<Boolean>()
    val visible: LiveData<Boolean> = _visible

    //搜索屏幕内容
    private val searchLiveData = MutableLiveData<String>()
    val placeList = ArrayList<PointModel>()



    fun searchPlaces(query: String) {
        searchLiveData.value = query
    }

    fun setVisible(o: Boolean) {
// 通过主线程更新  setValue
        _visible.value = o
    }

}
