/*
 * Turns one-shot requests for LikeTrace data into LiveData streams. Each public function sets a
 * private trigger, and switchMap replaces the current source with the LiveData that Repository
 * returns for the new value, so observers receive only the latest request's result. traceList
 * holds the traces for a screen to fill and display.
 */
package com.jalrinor.fire.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrinor.fire.model.LikeTrace
import com.jalrinor.fire.network.Repository

/**
 * @desc   : 轨迹管理
 */
class LikeTraceViewModel : ViewModel() {
    private val searchLiveData = MutableLiveData<String>() //这是一个查询操作
    private val deleteIdLiveData = MutableLiveData<Long>() //这是一个删除操作
    private val infoIdLiveData = MutableLiveData<Long>() //这是一个详细信息页查询操作
    /**
     * This view model never writes to this list itself; its contents depend entirely on whoever
     * observes traceListLiveData.
     */
    val traceList = ArrayList<LikeTrace>() //数据结构配置

    //查询
    val traceListLiveData: LiveData<Result<MutableCollection<LikeTrace>?>> = Transformations.switchMap(searchLiveData) { mmsi ->
            Repository.getLikeTraceList(mmsi)
    }

    //删除
    val deleteLiveData = Transformations.switchMap(deleteIdLiveData) { id ->
        Repository.deleteLikeTrace(id)
    }

    //查找指定的id
    val infoLiveData = Transformations.switchMap(infoIdLiveData) { id ->
        Repository.infoLikeTrace(id.toString())
    }

    //设置查询条件以触发查询
    fun searchTraces(query: String) {
        searchLiveData.value = query
    }
    //删除指定的轨迹
    fun deleteTrace(id:Long){
        deleteIdLiveData.value = id

    }

    //根据轨迹的id来查找轨迹的具体信息
    fun infoTrace(id:Long){
        // infoLiveData converts the id to a string before passing it to the repository.
        infoIdLiveData.value = id
    }

}
