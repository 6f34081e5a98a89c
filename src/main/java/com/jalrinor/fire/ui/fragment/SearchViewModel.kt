/*
 * Drives a fuzzy place search: each query passed to searchPlaces replaces the source of
 * placeLiveData through switchMap, so only the newest repository result is observed. It also keeps
 * flags for showing the search UI and its result list. The search kind defaults to 2 and is read
 * each time a query starts.
 */
package com.jalrinor.fire.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.jalrinor.fire.model.BigPoiEntity
import com.jalrinor.fire.model.PageUtils
import com.jalrinor.fire.network.Repository

/**
 * 类描述：搜索viewmodel
 * 使用switchMap
 */
class SearchViewModel : ViewModel() {
    private val _visible = MutableLiveData<Boolean>()
    val visible: LiveData<Boolean> = _visible

    // 查询结果是否显示
    private val _resultVisible = MutableLiveData<Boolean>(false)
    val resultVisible: LiveData<Boolean> = _resultVisible

    //设置 查询的类型 根据搜索类型是否是包含消防与否
    private val _searchKind = MutableLiveData<Int>(2)
    val searchKind: LiveData<Int> = _searchKind


    // 维护一个列表用来存数据 备用
    private val searchLiveData = MutableLiveData<String>()
    val placeList = ArrayList<BigPoiEntity>()

    /**
     * switchMap runs this lambda only while placeLiveData has an active observer; it requests a
     * fixed 20 results from page 1 and reads searchKind at that moment.
     */
    val placeLiveData = searchLiveData.switchMap { query ->
        Repository.searchPlaces(query, kotlin.run {
                "20"  //次数
            }, kotlin.run {
                "1"   //页数
            }, kotlin.run {
                // 加载取值
                searchKind.value!!
            }
        )

    }

    //模糊搜索地址
    fun searchPlaces(query: String) {
        searchLiveData.value = query
    }

    fun setVisible(o: Boolean) {
// 通过主线程更新  setValue
        _visible.value = o
    }

    fun setResultVisible(o: Boolean) {
        _resultVisible.value = o
    }

    /**
     * A new kind only affects the next searchPlaces call, not results already loaded.
     */
    fun setSearchKind(o: Int) {
        _searchKind.value = o
    }

}
