package com.jalrinor.fire.model

import java.io.Serializable

/**
 * <p>
 * Description:LikePoint 收藏点
 * </p>
 **/
class LikePoint : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }

    var id: Long? = null            // 收藏点id
    var name: String? = null        // 名称
    var descp: String? = null       // 描述
    var geomText: String? = null    // 坐标，WKT 文本，例如 POINT(120.1 30.2)
    var createTime: String? = null  // 创建时间
}
