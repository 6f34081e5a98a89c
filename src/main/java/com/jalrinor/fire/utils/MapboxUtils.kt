package com.jalrinor.fire.utils

import android.os.Handler
import android.os.Looper
import com.jalrinor.fire.model.LatLng

object MapboxUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Ground elevation in metres at latLng, given to callback on the main thread. No elevation
     * service answers here (the map is a stand-in without Tilequery), so the value is always NaN,
     * which the point panel saves as its default height.
     */
    fun makeElevationRequestToTilequeryApi(latLng: LatLng, callback: (Double) -> Unit) {
        mainHandler.post { callback(Double.NaN) }
    }
}
