package com.jalrinor.fire.utils

import android.app.Activity

/**
 * Remembers which runtime permissions the app has already asked for, so "never asked" can be told
 * apart from "denied" (both give shouldShowRequestPermissionRationale false).
 */
object PermissionDialogManager {
    private const val PREFIX = "permission.requested."

    fun markPermissionRequested(activity: Activity, permission: String) {
        SPUtils.put(activity, PREFIX + permission, true)
    }
}
