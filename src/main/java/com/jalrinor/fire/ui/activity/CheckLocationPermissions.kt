/*
 * Runs the activity's permission check, handing it a callback that triggers the location button
 * action.
 */
package com.jalrinor.fire.ui.activity

class CheckLocationPermissions(private val activity: MainMapActivity) : () -> Unit {

    override fun invoke() {
        activity.locationPermissionHelper.checkPermissions(ExecuteLocationButtonAction(activity))
    }
}
