/*
 * Touch listener for the pitch slider that only logs when dragging starts and stops; it changes no
 * map state.
 */
package com.jalrinor.fire.ui.activity

import android.util.Log

import lee.module.slider.vertical.VerticalSlider

internal class PitchSliderTouchListener : VerticalSlider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: VerticalSlider) {
        Log.e("pitch", "onStartTrackingTouch")
    }

    override fun onStopTrackingTouch(slider: VerticalSlider) {
        Log.e("pitch", "onStopTrackingTouch")
    }
}
