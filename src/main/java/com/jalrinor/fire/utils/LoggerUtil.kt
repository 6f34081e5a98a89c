/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.jalrinor.fire.utils

import android.util.Log

object LoggerUtil {
    private const val TAG = "fire"

    fun d(message: String) {
        Log.d(TAG, message)
    }
}
