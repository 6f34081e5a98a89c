/*
 * Read-only point record whose fields all start null, except the coordinates x and y, which
 * default to 0.0 and are never null.
 */
package com.jalrinor.fire.model

/**
 * <p>
 * Description:切图实体
 * </p>
 **/

class GVrPointEntity {
    val gid: Int? = null
    val id: Int? = null
    val geom: String? = null
    val code: String? = null
    val createTime: String? = null
    val createUserId: String? = null
    val url: String? = null
    val x: Double =0.toDouble()
    val y: Double =0.toDouble()
    val name: String? = null
    val province: String? = null

}
