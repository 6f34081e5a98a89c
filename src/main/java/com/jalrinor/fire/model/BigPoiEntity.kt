package com.jalrinor.fire.model

import java.io.Serializable

/**
 * <p>
 * Description:地图点实体bean
 * </p>
 **/

class BigPoiEntity : Serializable {

    /**
     * Keep this value fixed. Changing it makes previously serialized instances fail to
     * deserialize.
     */
    companion object {
        //把类转化成二进制后的版本号，准确描述对象或类的版本
        // 序列化ID
        const val serialVersionUID: Long = 1
    }

    /**
     * These read-only properties default to null and have no constructor, so values are set only
     * by reflection or deserialization.
     */
    val index: Int? = null
    val name: String? = null//名字
    val majorCategory: String? = null//大类
    val mediumCategory: String? = null//中类
    val longitude: Double? = null//经度
    val latitude: Double? = null//纬度
    val province: String? = null//省
    val city: String? = null//市
    val region: String? = null//区/县
}
