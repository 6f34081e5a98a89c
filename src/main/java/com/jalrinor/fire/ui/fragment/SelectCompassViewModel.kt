/*
 * Holds compass-selection state shared across an activity: a visibility flag exposed read-only, a
 * plain list that the fragment fills, and a query that drives repository loading.
 */
package com.jalrinor.fire.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrinor.fire.model.CompassModel
import com.jalrinor.fire.network.Repository

class SelectCompassViewModel :ViewModel(){
    private val _visible = MutableLiveData<Boolean>()
    val visible:LiveData<Boolean> get() = _visible

    val compassList:ArrayList<CompassModel> = arrayListOf()

    private val searchLiveData:MutableLiveData<String> = MutableLiveData()

    /**
     * switchMap starts a new Repository.getCompasses call for each value set on searchLiveData by
     * searchCompass or getCompasses, and drops the previous source.
     */
    val compassLiveData :LiveData<Result<Collection<CompassModel>>> = Transformations.switchMap(searchLiveData) {
        compassLiveData -> Repository.getCompasses("")
    }

    fun setVisible(vis:Boolean){
        _visible.value = vis
    }

    fun searchCompass(query:String){
        searchLiveData.value = query
    }

    fun getCompasses(query:String){
        searchLiveData.value = query
    }
}
