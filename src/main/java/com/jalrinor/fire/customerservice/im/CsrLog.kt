/*
 * Sends messages to logcat under tag CsrIM and discards any exception a Log call throws. raw
 * splits long text into numbered parts.
 */
package com.jalrinor.fire.customerservice.im

import android.util.Log

/**
 * 客服端日志：写入 Android logcat（tag=`CsrIM`）。
 */
internal object CsrLog {

    const val TAG = "CsrIM"

    private const val CHUNK = 3500

    fun i(msg: String) { runCatching { Log.i(TAG, msg) } }

    fun w(msg: String) { runCatching { Log.w(TAG, msg) } }

    fun e(msg: String, error: Throwable? = null) {
        runCatching { if (error != null) Log.e(TAG, msg, error) else Log.e(TAG, msg) }
    }

    /** 长文本按 [CHUNK] 字符分段打印。 */
    fun raw(label: String, text: Any?) {
        val body = text?.toString() ?: "<空>"
        if (body.length <= CHUNK) {
            i("$label $body")
            return
        }
        var start = 0
        var part = 1
        // For example, 8000 characters print as parts 1 to 3 of 3500, 3500 and 1000 characters.
        while (start < body.length) {
            val end = minOf(start + CHUNK, body.length)
            i("$label 第${part}段 ${body.substring(start, end)}")
            part++
            start = end
        }
    }
}
