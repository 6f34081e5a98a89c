/*
 * Delegate for a nullable map Point that logs the old and new values after every assignment, null
 * included, and takes no other action.
 */
package com.jalrinor.fire.ui.activity

import android.util.Log
import com.mapbox.geojson.Point
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MainMapActivityPoiPointObserver(initialValue: Point?, private val activity: MainMapActivity) :
    ObservableProperty<Point?>(initialValue){
    override fun afterChange(property: KProperty<*>, oldValue: Point?, newValue: Point?) {
        Log.d(activity.TAG, ": >>>>>>>>>>>>>>>>poiPoint changed : $oldValue-----> $newValue")
    }

}
