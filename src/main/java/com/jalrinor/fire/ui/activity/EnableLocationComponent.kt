/*
 * Turns on the location component when passed to a settings update; no other setting changes.
 */
package com.jalrinor.fire.ui.activity

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

object EnableLocationComponent : (LocationComponentSettings) -> Unit {
    override fun invoke(updateSettings: LocationComponentSettings) {
        updateSettings.enabled = true

    }
}
