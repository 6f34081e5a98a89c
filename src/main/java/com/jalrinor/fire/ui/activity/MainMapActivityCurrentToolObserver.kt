/*
 * Delegate for the current tool name: after each assignment it logs the old and new values under
 * the activity's tag and may clear measurements.
 */
package com.jalrinor.fire.ui.activity

import android.util.Log
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MainMapActivityCurrentToolObserver(initialValue: String?, private val activity: MainMapActivity) :
    ObservableProperty<String?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        Log.d(activity.TAG, ": >>>>>>>>>>>>>>>>CURRENT_TOOL changed : $oldValue-----> $newValue")
        // Only the exact string "STATUS_NONE" clears the measure layer; null or any other value
        // leaves it in place.
        if (newValue == "STATUS_NONE") activity.clearMeasureLayer()
    }
}
