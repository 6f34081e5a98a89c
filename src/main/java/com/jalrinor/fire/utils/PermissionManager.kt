package com.jalrinor.fire.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jalrinor.fire.ui.dialog.PermissionDialog

/**
 * File access for saving, exporting and importing points and lines (KML in Downloads).
 */
object PermissionManager {
    private const val REQUEST_STORAGE = 1001

    /**
     * True when file access is already held. Otherwise explains why in a PermissionDialog; on agree
     * it asks (all-files access in Settings from Android 11, the storage permission before) and
     * returns false, so the caller's action waits for the next tap.
     */
    @JvmStatic
    fun checkAndRequestPermission(activity: Activity?): Boolean {
        if (activity == null) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Exports and imports are on the primary shared storage (Downloads).
            if (Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) return true
            explain(activity, "MANAGE_ALL_FILES", emptyList()) {
                activity.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.packageName)
                    )
                )
            }
            return false
        }
        val write = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(activity, write) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        val read = Manifest.permission.READ_EXTERNAL_STORAGE
        explain(activity, write, listOf(read)) {
            ActivityCompat.requestPermissions(activity, arrayOf(write, read), REQUEST_STORAGE)
        }
        return false
    }

    private fun explain(activity: Activity, permission: String, alsoAsked: List<String>, request: () -> Unit) {
        PermissionDialog.Builder()
            .activity(activity)
            .permission(permission)
            .callback(SimplePermissionCallback(activity, permission, alsoAsked, request))
            .build()
            .show()
    }
}
