/*
 * Raster layer DSL block that makes the first water-source layer visible and sets no other layer
 * property.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.layers.generated.RasterLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

// 显示首个水源图层
internal object InitWaterLayerVisibleFirst : (RasterLayerDsl) -> Unit {

    override fun invoke(initLayer: RasterLayerDsl) {
        initLayer.visibility(
            Visibility.VISIBLE
        )
    }
}
