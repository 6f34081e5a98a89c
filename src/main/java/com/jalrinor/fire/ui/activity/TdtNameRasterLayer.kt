/*
 * Shows a raster layer at once and sets its contrast to 0.5, raising it, since contrast runs from
 * -1 to 1.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.extension.style.layers.generated.RasterLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

object TdtNameRasterLayer : (RasterLayerDsl) -> Unit {
    override fun invoke(rasterLayer: RasterLayerDsl) {
        rasterLayer.visibility(Visibility.VISIBLE)
        rasterLayer.rasterContrast(0.5)
    }
}
