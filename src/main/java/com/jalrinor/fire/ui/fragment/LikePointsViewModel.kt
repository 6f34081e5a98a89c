/*
 * Turns one-shot requests for LikePoint data into LiveData streams. Each public function sets a
 * private trigger, and switchMap replaces the current source with the LiveData that Repository
 * returns for the new value, so observers receive only the latest request's result. pointList
 * holds the displayed points; the fragment fills it, and its adapter reads it.
 */
package com.jalrinor.fire.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrinor.fire.model.LikePoint
import com.jalrinor.fire.network.Repository

/**
 * @desc   : 点管理
 */
class LikePointsViewModel : ViewModel() {
    private val searchLiveData = MutableLiveData<String>() //这是一个查询操作
    private val deleteIdLiveData = MutableLiveData<Long>() //这是一个删除操作
    private val infoIdLiveData = MutableLiveData<Long>() //这是一个详细信息页查询操作
    /**
     * The view model keeps no copy of its own; the fragment's observer clears and refills this
     * list.
     */
    val pointList = ArrayList<LikePoint>() //数据结构配置

    //查询
    val pointListLiveData: LiveData<Result<MutableCollection<LikePoint>?>> = Transformations.switchMap(searchLiveData) { mmsi ->
        Repository.getLikePointList(mmsi)
    }

    //删除
    val deleteLiveData = Transformations.switchMap(deleteIdLiveData) { id ->
        Repository.deleteLikePoint(id)
    }

    //查找指定的id
    val infoLiveData = Transformations.switchMap(infoIdLiveData) { id ->
        Repository.infoLikePoint(id.toString())
    }

    //设置查询条件以触发查询
    fun searchPoints(query: String) {
        searchLiveData.value = query
    }
    //删除指定的点
    fun deletePoint(id:Long){
        deleteIdLiveData.value = id

    }

    //根据点的id来查找点的具体信息
    fun infoPoint(id:Long){
        // infoLiveData converts the id to a string before passing it to the repository.
        infoIdLiveData.value = id
    }

}
