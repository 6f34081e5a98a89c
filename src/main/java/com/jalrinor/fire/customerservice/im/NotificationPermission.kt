/*
 * Requests the notification-posting runtime permission only on API 33 and later, and only when it
 * is not yet granted. The host Activity gets the answer in onRequestPermissionsResult under
 * REQUEST_CODE.
 */
package com.jalrinor.fire.customerservice.im

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 申请 `POST_NOTIFICATIONS`（Android 13+）。
 */
object NotificationPermission {

    /** 由宿主 Activity 在接收 [onRequestPermissionsResult] 时使用的请求码。 */
    const val REQUEST_CODE = 7101

    fun request(activity: Activity) {
        // Below API 33 this permission has no runtime request, so the call returns at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) return

        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            REQUEST_CODE
        )
    }
}
