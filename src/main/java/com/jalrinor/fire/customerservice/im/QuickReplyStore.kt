/*
 * Keeps quick-reply categories as one JSON string in private SharedPreferences and reads it back
 * through QuickReplyParser, falling back to an older array layout. The add methods load the whole
 * list, change it and write all of it back, so each call costs a full load and a full save.
 */
package com.jalrinor.fire.customerservice.im

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

/**
 * 快捷回复本地缓存。
 */
class QuickReplyStore(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** 读取缓存；按当前格式解析为空时回退到旧的数组格式。 */
    fun load(): List<QuickReplyCategory> {
        val raw = prefs.getString(KEY, null) ?: return emptyList()
        // A legacy top-level array makes fromBody fail and return empty, which passes the raw
        // string on to parseLegacy.
        return QuickReplyParser.fromBody(raw).ifEmpty { parseLegacy(raw) }
    }

    /** 写入缓存，不打日志。 */
    fun cache(categories: List<QuickReplyCategory>) {
        prefs.edit().putString(KEY, encode(categories)).apply()
    }

    fun save(categories: List<QuickReplyCategory>) {
        cache(categories)
        CsrLog.i("快捷回复已写入本地缓存 分类数=${categories.size}")
    }

    fun addCategory(name: String): List<QuickReplyCategory> =
        (load() + QuickReplyCategory(newId(), name.trim(), emptyList())).also(::save)

    fun addAnswer(categoryId: String, text: String): List<QuickReplyCategory> =
        load().map { category ->
            if (category.id == categoryId) category.copy(answers = category.answers + QuickReplyAnswer(newId(), text.trim())) else category
        }.also(::save)

    private fun parseLegacy(raw: String): List<QuickReplyCategory> = try {
        val arr = JSONArray(raw)
        (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            val answers = (o.optJSONArray("answers") ?: JSONArray()).let { a ->
                (0 until a.length()).map { j -> a.getJSONObject(j).let { q -> QuickReplyAnswer(q.optString("id"), q.optString("text")) } }
            }
            QuickReplyCategory(o.optString("id"), o.optString("name"), answers)
        }
    } catch (e: Exception) { CsrLog.e("解析快捷回复本地缓存失败", e); emptyList() }

    private fun encode(categories: List<QuickReplyCategory>): String {
        val info = JSONArray()
        categories.forEach { category ->
            category.answers.forEach { answer ->
                info.put(JSONObject().put("id", answer.id).put("answer", answer.text))
            }
        }
        // Output has the shape {"value":{"info":[{"id","answer"}...]}}, with only answer ids and
        // texts written; the value key sends it through fromBody's envelope branch on load.
        return JSONObject().put("value", JSONObject().put("info", info)).toString()
    }

    private fun newId(): String = "qr-${System.currentTimeMillis()}"

    companion object {
        private const val PREFS = "csr_quick_reply"
        private const val KEY = "categories"
    }
}
