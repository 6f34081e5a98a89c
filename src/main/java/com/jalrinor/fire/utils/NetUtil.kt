package com.jalrinor.fire.utils

import android.content.pm.PackageManager
import com.jalrinor.fire.FireApplication
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Plain OkHttp requests to full URLs given by the caller. Callbacks run on OkHttp's threads.
 */
object NetUtil {
    private val client = OkHttpClient()

    fun doGet(url: String, callback: Callback) {
        client.newCall(Request.Builder().url(url).build()).enqueue(callback)
    }

    fun doPost(url: String, body: RequestBody, callback: Callback) {
        client.newCall(Request.Builder().url(url).post(body).build()).enqueue(callback)
    }

    /**
     * Whether an app with this package name is installed (visible to this app).
     */
    fun isPackageInstalled(packageName: String): Boolean = try {
        FireApplication.context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
