/*
 * Runs a map-ready callback once location permission is held, using the Mapbox PermissionsManager.
 * If permission already exists, the callback runs at once. Otherwise both location permissions are
 * marked as requested with PermissionDialogManager and the request starts. The hosting activity
 * must forward onRequestPermissionsResult so the listener can respond.
 */
package com.mapbox.maps.testapp.utils

import android.Manifest
import android.app.Activity
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.utils.PermissionDialogManager
import java.lang.ref.WeakReference

class LocationPermissionHelper(
  val activity: WeakReference<Activity>
) {
  private var permissionsManager: PermissionsManager? = null

  fun checkPermissions(onMapReady: () -> Unit) {
    if (PermissionsManager.areLocationPermissionsGranted(activity.get()!!)) {
      onMapReady()
    } else {
      permissionsManager = PermissionsManager(object : PermissionsListener {
        override fun onExplanationNeeded(permissionsToExplain: List<String>) {
          Toasts.showShort("You need to accept location permissions.")
        }

        override fun onPermissionResult(granted: Boolean) {
          // A denial is ignored, so onMapReady never runs in that case.
          if (granted) {
            onMapReady()
          }
        }
      })
      // If the activity has already been collected, no request is made.
      val act = activity.get() ?: return
      PermissionDialogManager.markPermissionRequested(act, Manifest.permission.ACCESS_FINE_LOCATION)
      PermissionDialogManager.markPermissionRequested(act, Manifest.permission.ACCESS_COARSE_LOCATION)
      permissionsManager?.requestLocationPermissions(act)
    }
  }

  fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    permissionsManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }
}
