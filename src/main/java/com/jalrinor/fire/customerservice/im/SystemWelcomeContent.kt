/*
 * Reads and writes the welcome text under one JSON key, and adds each trimmed, non-blank text seen
 * either way to a process-wide concurrent set, so isWelcome matches only texts read or written
 * since the process started.
 */
package com.jalrinor.fire.customerservice.im

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * "YN:System" 欢迎语的 JSON 编解码（字段 content）。
 * 读写过的欢迎语文本会记下，用来认出以普通文本消息发来的同一段欢迎语。
 */
object SystemWelcomeContent {

    private const val KEY_CONTENT = "content"

    private val knownTexts = ConcurrentHashMap.newKeySet<String>()

    fun read(json: JSONObject): String {
        // optString yields an empty string for a missing key, and remember skips it.
        val text = json.optString(KEY_CONTENT)
        remember(text)
        return text
    }

    fun write(json: JSONObject, content: String) {
        json.put(KEY_CONTENT, content)
        remember(content)
    }

    /** 文本与某条系统欢迎语相同（忽略首尾空白）时为 true。 */
    fun isWelcome(text: String?): Boolean {
        val t = text?.trim().orEmpty()
        return t.isNotEmpty() && t in knownTexts
    }

    private fun remember(text: String?) {
        val t = text?.trim().orEmpty()
        if (t.isNotEmpty()) knownTexts.add(t)
    }
}
