/*
 * Maps YN:Coupon message fields to and from JSON and parses the catalog response. Money text is
 * normalized so whole values lose ".0" and decimals lose trailing zeros. write and read use the
 * same keys, and read passes money through scalar so a missing or null value becomes "".
 */
package com.jalrinor.fire.customerservice.im

import org.json.JSONArray
import org.json.JSONObject

/** YN:Coupon 自定义消息常量与字段编解码。 */
object CouponContent {
    const val OBJECT_NAME = "YN:Coupon"

    /**
     * titleFor treats any mpId not above zero as other business, so -1 selects TITLE_OTHER.
     */
    const val OTHER_MP_ID = -1
    const val REMARK_LIMIT = 10
    const val TITLE_MEMBER = "开通会员"
    const val TITLE_OTHER = "其他业务"

    /** 按 code point 计数（emoji 算 1 个字符）。 */
    fun remarkLength(text: String): Int = text.codePointCount(0, text.length)

    fun titleFor(mpId: Int): String = if (mpId > 0) TITLE_MEMBER else TITLE_OTHER

    fun parseCatalog(value: JSONObject?): CouponCatalog {
        if (value == null) return CouponCatalog(emptyList(), emptyList())
        return CouponCatalog(
            packages = parsePackages(value.optJSONArray("membership_package")),
            prices = parsePrices(value.optJSONArray("prices"))
        )
    }

    fun parseOrderNumber(value: JSONObject?): String? {
        val orderNumber = value?.optString("o_number")?.trim().orEmpty()
        // The literal text "null" is rejected along with blank, so both give no order number.
        return orderNumber.takeUnless { it.isEmpty() || it == "null" }
    }

    /** 数值为整数时输出整数字符串；有小数时去掉尾零；非数字原样返回（已去空白）。 */
    fun formatMoney(raw: String): String {
        val text = raw.trim()
        val number = text.toDoubleOrNull() ?: return text
        // Whole values print as integers, so "12.0" gives "12"; otherwise the trimmed text is
        // kept, so "12.50" gives "12.5".
        return if (number % 1.0 == 0.0) {
            number.toLong().toString()
        } else {
            trimDecimal(text)
        }
    }

    private fun parsePackages(array: JSONArray?): List<CouponPackageOption> {
        if (array == null) return emptyList()
        return buildList(array.length()) {
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index) ?: continue
                val id = item.optInt("id")
                val title = item.optString("title").trim()
                // Skips non-object entries, ids that are not positive (optInt gives 0 when absent)
                // and empty or "null" titles.
                if (id > 0 && title.isNotEmpty() && title != "null") {
                    add(CouponPackageOption(id, title, scalar(item, "price_origin")))
                }
            }
        }
    }

    private fun parsePrices(array: JSONArray?): List<CouponPriceOption> {
        if (array == null) return emptyList()
        return buildList(array.length()) {
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index) ?: continue
                val id = item.optString("id").trim()
                val price = formatMoney(scalar(item, "price"))
                // An entry survives only if formatMoney still leaves a number, so missing or
                // non-numeric prices drop it.
                if (id.isNotEmpty() && id != "null" && price.toDoubleOrNull() != null) {
                    add(CouponPriceOption(id, price))
                }
            }
        }
    }

    private fun scalar(json: JSONObject, key: String): String {
        // Missing keys, JSON null and the text "null" all become "".
        if (!json.has(key) || json.isNull(key)) return ""
        val value = json.opt(key) ?: return ""
        val text = value.toString().trim()
        return text.takeUnless { it == "null" }.orEmpty()
    }

    private fun trimDecimal(raw: String): String {
        if (!raw.contains('.')) return raw
        // "1.500" becomes "1.5" and "2.0" becomes "2"; the dot check keeps "100" from losing its
        // zeros.
        return raw.trimEnd('0').trimEnd('.')
    }

    /** origin（标价）展示规则：无标价或 <= 0 时不显示划线价。 */
    fun showsOriginPrice(raw: String): Boolean =
        raw.trim().toDoubleOrNull()?.let { it > 0.0 } ?: false

    /** 纯数字按数值写入（整数去掉 .0），非数字原样写入。 */
    fun putMoney(json: JSONObject, key: String, raw: String) {
        val number = raw.trim().toDoubleOrNull()
        // Numeric text is stored as a JSON number, "5.0" as the long 5 and "5.5" as 5.5; other
        // text stays a string.
        if (number == null) {
            json.put(key, raw)
        } else if (number % 1.0 == 0.0) {
            json.put(key, number.toLong())
        } else {
            json.put(key, number)
        }
    }

    fun write(json: JSONObject, payload: CouponPayload) {
        json.put("o_number", payload.orderNumber)
        json.put("title", payload.title)
        json.put("remarks", payload.remarks)
        // price_id is written as a string and read back with optString.
        json.put("price_id", payload.priceId)
        putMoney(json, "price_discount", payload.priceDiscount)
        putMoney(json, "price_origin", payload.priceOrigin)
    }

    fun read(json: JSONObject): CouponPayload = CouponPayload(
        orderNumber = json.optString("o_number"),
        title = json.optString("title"),
        remarks = json.optString("remarks"),
        priceId = json.optString("price_id"),
        priceDiscount = scalar(json, "price_discount"),
        priceOrigin = scalar(json, "price_origin")
    )
}
