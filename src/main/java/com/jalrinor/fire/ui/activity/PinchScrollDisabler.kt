/*
 * Gesture settings block that turns off two-finger panning and leaves the other gestures
 * unchanged.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.plugin.gestures.generated.GesturesSettings

// 禁止双指平移
internal object PinchScrollDisabler : (GesturesSettings) -> Unit {

    override fun invoke(gesture: GesturesSettings) {
        gesture.pinchScrollEnabled = false
    }
}
