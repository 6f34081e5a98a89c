/*
 * Turns a raw response body into a CsrEnvelope holding a code, a value and a message, then reads
 * typed fields out of that envelope's value: login token, send credentials, server time, agent
 * names, group records and reminder text. The JSONObject constructor throws on text that isn't an
 * object, so looksLikeJsonObject can guard parseEnvelope. The other parsers take the envelope and
 * return null, an empty collection or a fallback when value has the wrong shape. Group records
 * become ConversationSummary rows through toConversation, and the shared helpers treat blank
 * strings and the literal text null as absent.
 */
package com.jalrinor.fire.customerservice.im

import java.security.MessageDigest
import org.json.JSONObject

internal object CsrJson {
    /**
     * Hex-encodes the MD5 digest of the UTF-8 bytes with two lowercase digits per byte, so the
     * result is always 32 characters.
     */
    fun md5Hex(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { byte -> "%02x".format(byte) }
    }

    fun looksLikeJsonObject(body: String): Boolean {
        val trimmed = body.trimStart()
        // Leading whitespace is ignored; an array is not an envelope, so it does not pass.
        return trimmed.startsWith("{")
    }

    /**
     * Throws JSONException when the body is not an object. The message is the first usable one of
     * message, msg, error, a string value, then the fixed default text; for example
     * {"code":"0","value":"bad token"} gives code 0 and message "bad token".
     */
    fun parseEnvelope(body: String): CsrEnvelope {
        val root = JSONObject(body)
        // value 为 JSON null 时与缺失同义
        val valueAny = if (root.has("value") && !root.isNull("value")) root.get("value") else null
        val message = firstNonBlank(
            root.optString("message"),
            root.optString("msg"),
            root.optString("error"),
            (valueAny as? String).orEmpty(),
            "请求失败"
        )
        return CsrEnvelope(
            code = parseCode(root.opt("code")),
            value = valueAny,
            message = message
        )
    }

    fun parseLoginToken(envelope: CsrEnvelope): String? {
        // A non-blank string value is the token itself; an object gives its token field, or its
        // value field when token is blank; any other value gives null.
        return when (val value = envelope.value) {
            is String -> value.ifBlank { null }
            is JSONObject -> firstNonBlank(value.optString("token"), value.optString("value")).ifBlank { null }
            else -> null
        }
    }

    fun parseSendConfig(envelope: CsrEnvelope): Pair<String, String>? {
        val data = envelope.value as? JSONObject ?: return null
        val imId = data.optString("rong_cloud_csr_id")
        val token = data.optString("rong_cloud_csr_token")
        // Both fields must be non-blank, so a half-filled pair is never returned.
        if (imId.isBlank() || token.isBlank()) {
            return null
        }
        return imId to token
    }

    /** 响应 value 中的 now_time（秒级或毫秒级时间戳），统一转为毫秒。 */
    fun parseNowTimeMillis(envelope: CsrEnvelope): Long? {
        val data = envelope.value as? JSONObject ?: return null
        return parseTimestampMillis(data.opt("now_time"))
    }

    /**
     * Example: 1700000000 is below 1e10, so it is read as seconds and becomes 1700000000000; a
     * value of 1700000000000 is kept as is. Zero, negatives, NaN, non-numeric strings and other
     * types give null, and fractions are truncated after scaling.
     */
    fun parseTimestampMillis(raw: Any?): Long? {
        if (raw == null || raw == JSONObject.NULL) return null
        val numeric = when (raw) {
            is Number -> raw.toDouble()
            is String -> raw.trim().toDoubleOrNull()
            else -> null
        } ?: return null
        if (numeric <= 0 || numeric.isNaN()) return null
        // 小于 1e10 视为秒级时间戳，转为毫秒。
        return if (numeric < 10_000_000_000.0) (numeric * 1000).toLong() else numeric.toLong()
    }

    /**
     * 解析 csr_info：key 为成员 id，取其中的 name。
     * - 字段缺失或为 null → 返回 null；
     * - 字段存在但不是对象 → 返回 emptyMap()。
     */
    fun parseCsrInfo(envelope: CsrEnvelope): Map<String, String>? {
        val data = envelope.value as? JSONObject ?: return null
        if (!data.has("csr_info") || data.isNull("csr_info")) return null
        val info = data.optJSONObject("csr_info") ?: return emptyMap()
        return buildMap {
            info.keys().forEach { uid ->
                val key = uid.trim()
                // Entries whose value isn't an object are skipped, and the trimmed key is what
                // gets stored.
                val item = info.optJSONObject(uid) ?: return@forEach
                val name = item.optString("name").trim()
                // A blank name or the literal text null counts as no name, so that member is left
                // out.
                if (key.isNotEmpty() && name.isNotEmpty() && name != "null") {
                    put(key, name)
                }
            }
        }
    }

    /**
     * 解析 value.group_info；value 中没有 group_info 时把 value 本身当作 group_info。
     */
    fun parseGroupInfo(envelope: CsrEnvelope): List<CsrGroupRecord> {
        val data = envelope.value as? JSONObject ?: return emptyList()
        // This fallback also parses a value shaped like {groupId: {...}} with no wrapper; keys
        // whose entries aren't objects, including plain fields of value itself, are skipped.
        val container = data.optJSONObject("group_info") ?: data
        val out = ArrayList<CsrGroupRecord>()
        val keys = container.keys()
        while (keys.hasNext()) {
            val groupId = keys.next()
            val item = container.optJSONObject(groupId) ?: continue
            out.add(
                CsrGroupRecord(
                    groupId = groupId,
                    phone = item.optString("phone"),
                    identity = item.optString("identity"),
                    online = parseOnline(item.opt("online")),
                    rongCloudUserId = item.optString("rong_cloud_user_id"),
                    status = parseStatus(item.opt("status").takeIf { item.has("status") }),
                    mpId = parseStatus(item.opt("mp_id").takeIf { item.has("mp_id") }),
                    remarks = blankOrNull(item.optString("remarks"))
                )
            )
        }
        return out
    }

    fun toConversation(record: CsrGroupRecord, assignedAgentId: String): ConversationSummary {
        // A blank phone falls back to the group id for the name, and the group id also serves as
        // target, group and user id; preview, time and unread count start empty or zero.
        val displayName = record.phone.ifBlank { record.groupId }
        return ConversationSummary(
            targetId = record.groupId,
            groupId = record.groupId,
            profile = CustomerProfile(
                userId = record.groupId,
                maskedPhone = record.phone,
                displayName = displayName,
                identity = record.identity,
                rongCloudUserId = record.rongCloudUserId
            ),
            assignedAgentId = assignedAgentId,
            online = record.online,
            latestPreview = "",
            operationTime = 0L,
            unreadCount = 0,
            userStatus = record.status,
            mpId = record.mpId,
            remarks = record.remarks
        )
    }

    fun conversationTitle(summary: ConversationSummary): String {
        return summary.displayTitle()
    }

    /**
     * 快捷回复里的 ID 字段：非数字时记日志并返回 null。
     */
    fun parseNumericId(raw: String, what: String = "ID"): Int? {
        // Surrounding whitespace is allowed, so " 12 " gives 12; "12a" or a value outside Int
        // range logs a warning and gives null.
        return raw.trim().toIntOrNull() ?: run {
            CsrLog.w("快捷回复${what}不是数字 raw=$raw")
            null
        }
    }

    /**
     * 短信提醒返回的提示文案：[value] 为字符串或 {message, msg, tip}；都为空时依次取 message、fallback。
     */
    fun smsRemindMessage(envelope: CsrEnvelope, fallback: String): String {
        val msg = when (val value = envelope.value) {
            is String -> value
            is JSONObject -> firstNonBlank(
                value.optString("message"),
                value.optString("msg"),
                value.optString("tip")
            )
            else -> ""
        }
        // The envelope message is used only when it is not the parser's default text, so a body
        // that has no message of its own ends in fallback.
        return firstNonBlank(msg, envelope.message.takeIf { it != "请求失败" }.orEmpty(), fallback)
    }

    /**
     * A missing, null or non-integer code becomes -1, and a fractional number such as 1.9
     * truncates to 1.
     */
    private fun parseCode(value: Any?): Int {
        return when (value) {
            is Number -> value.toInt()
            is String -> value.toIntOrNull() ?: -1
            else -> -1
        }
    }

    /**
     * 会话状态 / mp_id 等，**缺字段 → null**；**空串按缺省处理**。
     */
    fun parseStatus(raw: Any?): Int? {
        if (raw == null || raw == JSONObject.NULL) return null
        return when (raw) {
            is Number -> raw.toInt()
            is String -> raw.trim().toIntOrNull()
            else -> null
        }
    }

    /**
     * Only true, nonzero numbers, "true" in any case and "1" count as online; everything else,
     * missing included, is offline.
     */
    private fun parseOnline(value: Any?): Boolean {
        return when (value) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            is String -> value.equals("true", ignoreCase = true) || value == "1"
            else -> false
        }
    }

    /**
     * Returns an empty string when every candidate is blank or the text null.
     */
    private fun firstNonBlank(vararg values: String): String {
        return values.firstOrNull { it.isNotBlank() && it != "null" }.orEmpty()
    }

    private fun blankOrNull(value: String): String {
        val trimmed = value.trim()
        // Blank input and the literal null become the empty string; anything else comes back
        // trimmed.
        return if (trimmed.isEmpty() || trimmed == "null") "" else trimmed
    }

}
