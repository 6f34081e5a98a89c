/*
 * Line layer style step giving visible, 2-pixel-wide dark red lines with a slight blur.
 */
package com.jalrinor.fire.ui.fragment

import android.graphics.Color

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

object RedLineLayer : (LineLayerDsl) -> Unit {
    override fun invoke(p1: LineLayerDsl) {
        p1.lineColor(Color.parseColor("#cc0000"))
        // A blur of 0.2 pixels softens the edges without visibly widening the line.
        p1.lineBlur(0.2)
        p1.visibility(Visibility.VISIBLE)
        p1.lineWidth(2.0)
    }

}
