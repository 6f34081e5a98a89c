/*
 * Mutable route record that converts to and from JSON with fastjson and is also Java-Serializable.
 * toJson writes out this instance's properties, and fromJson parses a string into a new instance.
 */
package com.jalrinor.fire.model

import com.alibaba.fastjson.JSON
import java.io.Serializable

/**
 * <p>
 * Description:LikeTrace
 * </p>
 **/

class LikeTrace:Serializable {
    companion object {
        /**
         * This fixed version id lets stored serialized instances still be read while the class
         * stays compatible; changing it makes older serialized data fail to load.
         */
        private const val serialVersionUID : Long = 8241970228713425282
    }

    var id : Long? = null                // 路线id
    var geomText: String? = null
    var length: Double? = null           // 路线长度
    var lineWidth: Double = 0.0
    var lineColor: String = ""          // 路线颜色
    var lineBlur: Double= 0.0             // 路线模糊边框
    var createUserId : Long? = null      // 创建人id
    var traceName : String? = null       // 路线名称
    var startTime : String? = null       // 开始时间
    var endTime : String? = null         // 结束时间
    var traceDescp : String? = null      // 路线描述
    var traceImg : String? = null        // 路线图片
    var lon : Float = 0.toFloat()                 // 点击路线时跳转的三维坐标
    var lat : Float = 0.toFloat()                      // 点击路线时跳转的三维坐标
    var zoom : Float = 0.toFloat()                     // 点击路线时跳转的三维坐标
    var bearing : Float = 0.toFloat()                  // 点击路线时跳转的三维坐标
    var pitch : Float = 0.toFloat()                    // 点击路线时跳转的三维坐标
    var createTime : String? = null      // 路线创建时间
    var delFlag : Int = 0                   // 逻辑删除

    fun toJson(): String {
        return JSON.toJSONString(this)
    }

    /**
     * The result is a separate new object; this instance's own fields are neither read nor
     * updated.
     */
    fun fromJson(json: String): LikeTrace {
        return JSON.parseObject(json, LikeTrace::class.java)
    }
}
