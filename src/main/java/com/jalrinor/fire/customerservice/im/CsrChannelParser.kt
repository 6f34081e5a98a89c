/*
 * Turns a reply body into a CsrChannel without ever throwing: a body that is not a JSON object
 * yields BUILTIN.
 */
package com.jalrinor.fire.customerservice.im

import org.json.JSONObject

/**
 * 从接口回包解析客服通道：接受 {code, value} 完整包，也接受 value 对象本身。
 * value.csr_channel 为 "wecom" 或 2 时走企业微信（地址 value.wecom_url），其余情况走内置群聊。
 */
object CsrChannelParser {

    fun fromEnvelope(body: String): CsrChannel {
        val value = try {
            val root = JSONObject(body)
            // A reply with code but no value object yields an empty object, which falls through to
            // BUILTIN.
            if (root.has("code")) root.optJSONObject("value") ?: JSONObject() else root
        } catch (e: Exception) {
            CsrLog.w("解析客服通道失败，按内置通道处理")
            return CsrChannel(CsrChannelKind.BUILTIN)
        }
        val channel = value.optString("csr_channel").trim()
        // optString returns numbers as text, so both 2 and "2" select WECOM.
        if (channel.equals("wecom", ignoreCase = true) || channel == "2") {
            // The URL becomes null when it is missing, blank or the text null.
            val url = value.optString("wecom_url").trim().takeUnless { it.isEmpty() || it == "null" }
            return CsrChannel(CsrChannelKind.WECOM, url)
        }
        return CsrChannel(CsrChannelKind.BUILTIN)
    }
}
