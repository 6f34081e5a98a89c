/*
 * Holds app-wide mutable state as plain fields that any code can read or reassign, with no
 * synchronisation. It covers the current location, the session token and user, the lists of base,
 * built-in and temporal layers and compasses, and the ids of the checked layers and compass.
 */
package com.jalrinor.fire.utils

import android.location.Location
import com.jalrinor.fire.model.BaseLayerModel
import com.jalrinor.fire.model.CompassModel
import com.jalrinor.fire.model.UserModel

object Global {
    /**
     * 当前经纬度
     */
    var currLatLng: Location? = null

    var token:String? = null

    var currUser:UserModel  = UserModel()

    //基础图层类型选项
    var baseLayers: ArrayList<BaseLayerModel> = ArrayList()

    //DEM地形溯源分析图层
    var demSourceLayer: BaseLayerModel = BaseLayerModel()

    var innerLayers: List<BaseLayerModel> = ArrayList() //内置图层选项

    var nowLayers: List<BaseLayerModel> = ArrayList()//时态图层选项

    var compasses: MutableList<CompassModel> = ArrayList()

    var chkedBaseLayerId: Long = 1

    var chkedInnerLayerIds: MutableList<Long> = arrayListOf(11)

    var chkedNowLayerIds: MutableList<Long> = ArrayList()

    var checkedCompassId: Int = -1
}
