/*
 * Raster layer DSL block that makes the second water-source layer visible, the same single setting
 * used for the first layer.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.layers.generated.RasterLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

// 显示第二个水源图层
internal object InitWaterLayerVisibleSecond : (RasterLayerDsl) -> Unit {

    override fun invoke(waterLayerTwo: RasterLayerDsl) {
        waterLayerTwo.visibility(
            Visibility.VISIBLE
        )
    }
}
