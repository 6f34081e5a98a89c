package com.jalrinor.fire.model

import android.graphics.Bitmap

/**
 * <p>
 * Description:罗盘
 * </p>
 * image is the decoded compass picture shown in the grids; it is transient, so reading the server's
 * compass list (Gson) leaves it null. zindex orders the compass among the others. checked marks
 * the compass chosen in a grid and is false unless given.
 **/
class CompassModel(
    var id: Long? = null,
    @Transient var image: Bitmap? = null,
    var name: String = "",
    var desc: String = "",
    var zindex: Int = 0,
    var checked: Boolean = false
)
