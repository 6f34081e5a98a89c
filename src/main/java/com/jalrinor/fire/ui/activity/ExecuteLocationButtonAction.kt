/*
 * Wraps the activity's location button action as a no-argument function for use as a callback.
 */
package com.jalrinor.fire.ui.activity

class ExecuteLocationButtonAction(private val activity: MainMapActivity) : () -> Unit {

    override fun invoke() {
        activity.executeLocationButtonAction()
    }
}
