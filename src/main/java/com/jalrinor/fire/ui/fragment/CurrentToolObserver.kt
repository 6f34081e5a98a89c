/*
 * Property delegate that logs each change of the current tool name and clears the fragment's
 * measure layer when the tool becomes "STATUS_NONE".
 */
package com.jalrinor.fire.ui.fragment

import android.util.Log

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CurrentToolObserver(initialValue: String?, private val fragment: MainMapFragment) :
    ObservableProperty<String?>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: String?,
        newValue: String?
    ) {
        Log.d(
            "ContentValues", ": >>>>>>>>>>>>>>>>CURRENT_TOOL changed : " + oldValue + "-----> " + newValue
        )
        // This check runs on every assignment, even one repeating the same value; null or any
        // other tool name leaves the layer untouched.
        if (newValue == "STATUS_NONE") {
            fragment.clearMeasureLayer()
        }
    }
}
