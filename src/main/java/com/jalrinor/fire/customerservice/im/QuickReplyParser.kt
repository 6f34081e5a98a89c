/*
 * Turns quick-reply JSON, from the server or from the local cache, into a list of
 * QuickReplyCategory. fromBody and fromEnvelope both end in fromAny. fromAny first looks for a
 * flat array of id/answer items under one of several keys and, if it finds one, returns it as a
 * single category. Otherwise it looks for a map of categories, each holding a title and a set of
 * answers. Keys are sorted numbers first, then text, so the output order does not depend on JSON
 * key order.
 */
package com.jalrinor.fire.customerservice.im

import org.json.JSONArray
import org.json.JSONObject

/**
 * 将接口响应映射成快捷回复分类。
 */
object QuickReplyParser {
    /** 扁平 id -> answer 列表解析出的单一分类的 id。 */
    const val FLAT_ID = "list"

    const val PAGE_SIZE = 30
    const val MAX_PAGES = 20

    /**
     * Counts the items in the envelope's info array. It gives 0 when the value is not an object or
     * when info is not an array, including an info object or string.
     */
    internal fun pageLength(envelope: CsrEnvelope): Int {
        val root = envelope.value as? JSONObject ?: return 0
        return root.optJSONArray("info")?.length() ?: 0
    }

    internal fun fromEnvelope(envelope: CsrEnvelope): List<QuickReplyCategory> = fromAny(envelope.value)

    /** 接受 code/value 信封原文，也接受直接的数据原文。 */
    fun fromBody(body: String?): List<QuickReplyCategory> {
        if (body.isNullOrBlank()) return emptyList()
        return try {
            val root = JSONObject(body)
            // A JSON object with a code or value key is treated as an envelope, and any other
            // object as bare data. A body that is not a JSON object, such as a top-level array,
            // throws here and ends as an empty list.
            if (root.has("code") || root.has("value")) fromEnvelope(CsrJson.parseEnvelope(body))
            else fromAny(root)
        } catch (e: Exception) {
            CsrLog.e("解析快捷回复原文失败", e)
            emptyList()
        }
    }

    fun fromAny(value: Any?): List<QuickReplyCategory> {
        val root = when (value) {
            is JSONObject -> value
            is String -> try { JSONObject(value) } catch (e: Exception) { return emptyList() }
            else -> return emptyList()
        }

        // A flat array takes precedence: once one is found, even an empty result is returned and
        // the nested map is never tried.
        parseFlat(root)?.let { return it }
        val map = nestedMap(root) ?: return emptyList()
        return parseCategoryMap(map)
    }

    private fun parseFlat(root: JSONObject): List<QuickReplyCategory>? {
        val raw = firstArray(root.opt("info"), root.opt("info_quick_replay"), root.opt("info_quick_reply"),
            root.opt("quick_reply"), root.opt("quick_replay")) ?: return null
        val answers = parseFlatAnswers(raw)
        CsrLog.i("解析快捷回复 条数=${answers.size} IDs=${answers.map { it.id }}")
        return if (answers.isEmpty()) emptyList()
        else listOf(QuickReplyCategory(FLAT_ID, "快捷回复", answers))
    }

    /** 读取每项的 id/answer 字段，跳过任一为空的项。 */
    private fun parseFlatAnswers(raw: JSONArray): List<QuickReplyAnswer> = buildList {
        for (i in 0 until raw.length()) {
            val item = raw.optJSONObject(i) ?: continue
            // stringify lets numeric ids through, so {"id":5,"answer":" Hi "} becomes id "5" with
            // text "Hi"; a null value becomes blank and the item is dropped.
            val id = stringify(item.opt("id")).trim()
            val text = stringify(item.opt("answer")).trim()
            if (id.isNotBlank() && text.isNotBlank()) add(QuickReplyAnswer(id, text))
        }
    }

    private fun firstArray(vararg values: Any?): JSONArray? = values.firstNotNullOfOrNull { value ->
        when (value) {
            is JSONArray -> value
            is String -> if (value.isBlank() || value == "null" || !value.trimStart().startsWith("[")) null
                else try { JSONArray(value) } catch (e: Exception) { null }
            else -> null
        }
    }

    private fun nestedMap(root: JSONObject): JSONObject? = firstObject(root.opt("info"), root.opt("info_quick_replay"),
        root.opt("info_quick_reply"), root.opt("quick_reply"), root.opt("quick_replay"))
        ?: root.takeIf { looksLikeCategoryMap(it) }

    private fun looksLikeCategoryMap(root: JSONObject): Boolean = root.keys().asSequence()
        .mapNotNull { root.optJSONObject(it) }
        .any { it.has("title") && it.has("answer") }

    private fun parseCategoryMap(map: JSONObject): List<QuickReplyCategory> {
        val names = sortedKeys(map)
        val result = buildList {
            names.forEach { key ->
                val item = map.optJSONObject(key) ?: return@forEach
                val title = item.optString("title").trim()
                if (title.isBlank()) return@forEach
                // The map key becomes the category id; an item without a non-blank title is
                // skipped even if it has answers.
                add(QuickReplyCategory(key, title, parseAnswers(item.opt("answer"))))
            }
        }
        CsrLog.i("解析快捷回复 分类数=${result.size} IDs=${result.map { it.id }}")
        return result
    }

    private fun parseAnswers(raw: Any?): List<QuickReplyAnswer> = when (raw) {
        is JSONObject -> buildList {
            sortedKeys(raw).forEach { id ->
                val text = stringify(raw.opt(id)).trim()
                if (text.isBlank()) return@forEach
                add(QuickReplyAnswer(id, text))
            }
        }
        is JSONArray -> buildList {
            for (i in 0 until raw.length()) {
                val text = stringify(raw.opt(i)).trim()
                if (text.isBlank()) continue
                // Ids are 1-based positions and blank entries still use up a position: ["a", "",
                // "b"] gives ids "1" and "3".
                add(QuickReplyAnswer((i + 1).toString(), text))
            }
        }
        else -> emptyList()
    }

    /** 数字键按数值排在前，其余键排在后，同值时按字符串排序。 */
    private fun sortedKeys(obj: JSONObject): List<String> = obj.keys().asSequence().toList()
        .sortedWith(compareBy<String> { it.toIntOrNull() ?: Int.MAX_VALUE }.thenBy { it })

    private fun firstObject(vararg values: Any?): JSONObject? = values.firstNotNullOfOrNull { value ->
        when (value) {
            is JSONObject -> value
            is String -> if (value.isBlank() || value == "null") null
                else try { JSONObject(value) } catch (e: Exception) { null }
            else -> null
        }
    }

    private fun stringify(value: Any?): String = when {
        value == null || value == JSONObject.NULL -> ""
        value is String -> value
        else -> value.toString()
    }
}
