package com.jalrinor.fire.model

import android.graphics.Bitmap

/**
 * <p>
 * Description:图层描述（底图、内置图层、时态图层）
 * </p>
 **/
class BaseLayerModel {
    var id: Long? = null          // 图层id，匹配 BaseLayerIdMatcher 与 layer-inner-raster-<id>
    var name: String? = null      // 图层名称
    var icon: Bitmap? = null      // 图层选择窗口中的图标
    var urlXyz: String? = null    // 瓦片地址模板，含 {z} {x} {y}
    var show: Boolean = false     // 是否默认显示
}
