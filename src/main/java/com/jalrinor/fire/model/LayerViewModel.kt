/*
 * Filled by MainMapActivity.layerModels from a base layer's id, name and icon.
 */
package com.jalrinor.fire.model

import android.graphics.Bitmap

/**
 * <p>
 * Description:图层选择窗口中的一个格子
 * </p>
 **/
class LayerViewModel {
    var id: Long? = null
    var name: String? = null
    var image: Bitmap? = null
}
