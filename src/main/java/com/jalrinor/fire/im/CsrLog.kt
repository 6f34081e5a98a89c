/*
 * Sends log lines through android.util.Log under one tag, and runCatching swallows anything a Log
 * call throws; raw splits long text into numbered pieces so each line stays within CHUNK
 * characters.
 */
package com.jalrinor.fire.im

import android.util.Log
import kotlin.math.min

object CsrLog {
    const val TAG = "CsrIM"

    private const val CHUNK = 3500

    fun i(msg: String) {
        runCatching { Log.i(TAG, msg) }
    }

    fun w(msg: String) {
        runCatching { Log.w(TAG, msg) }
    }

    @JvmOverloads
    fun e(msg: String, error: Throwable? = null) {
        runCatching {
            if (error != null) {
                Log.e(TAG, msg, error)
            } else {
                Log.e(TAG, msg)
            }
        }
    }

    fun raw(label: String, text: Any?) {
        val content = text?.toString() ?: "<空>"
        if (content.length <= CHUNK) {
            i("$label $content")
            return
        }
        var index = 0
        var page = 1
        // For example, 8000 characters print as pages 1, 2 and 3, holding 3500, 3500 and 1000
        // characters.
        while (index < content.length) {
            val end = min(index + CHUNK, content.length)
            i("$label 第${page}段 ${content.substring(index, end)}")
            index = end
            page++
        }
    }
}
