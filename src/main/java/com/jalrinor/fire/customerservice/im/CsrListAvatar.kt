/*
 * Picks the glyph and colour for a conversation's list avatar: resolve chooses a Face from the
 * status, then the package id, then the identity text, and textColor decides how that face is
 * drawn given the online state. colorOf is the only glyph-to-colour table, so any glyph outside
 * it, including a first-character fallback from the identity, gets UNKNOWN_COLOR.
 */
package com.jalrinor.fire.customerservice.im

/**
 * 客服会话列表头像选「字 + 字色」：[status] 为 0 / -1 / -2 时直接取 普 / 黑 / 销；
 * status=1 时按 [mpId] 1～4 取 年 / 永 / 月 / 体；其余情况一律走 [identity] 判字。
 */
internal object CsrListAvatar {
    data class Face(val glyph: String, val color: Int)

    /** 未知字的占位色 */
    const val UNKNOWN_COLOR: Int = 0xFFD5D5D5.toInt()

    /**
     * [status]：0 普通、1 套餐、-1 黑名单、-2 销户；status=1 但 [mpId] 未知，或 status 为其他值 / 空时，按 [identity] 判字。
     */
    fun resolve(status: Int?, mpId: Int?, identity: String): Face {
        when (status) {
            0 -> return face("普")
            -1 -> return face("黑")
            -2 -> return face("销")
            1 -> {
                // With status 1, mpId 3 gives 月; an unknown mpId such as 7, or null, falls through
                // to the identity text.
                fromPackage(mpId)?.let { return it }
                return fromIdentity(identity)
            }
            else -> Unit
        }
        return fromIdentity(identity)
    }

    private fun fromPackage(mpId: Int?): Face? = when (mpId) {
        1 -> face("年")
        2 -> face("永")
        3 -> face("月")
        4 -> face("体")
        else -> null
    }

    private fun face(glyph: String): Face = Face(glyph, colorOf(glyph))

    /**
     * 空字或占位色（首字回退）用灰色；其余在线时为白字，离线时用该字的颜色。
     */
    fun textColor(face: Face, online: Boolean): Int {
        if (face.glyph.isEmpty() || face.color == UNKNOWN_COLOR) {
            return 0xFF8A8A8A.toInt()
        }
        return if (online) 0xFFFFFFFF.toInt() else face.color
    }

    /** 按字取 ARGB 字色，未知字返回 [UNKNOWN_COLOR]。 */
    fun colorOf(glyph: String): Int = when (glyph) {
        "年" -> 0xFFBA68C8.toInt()
        "永" -> 0xFFFFAB00.toInt()
        "月" -> 0xFF66BB6A.toInt()
        "体" -> 0xFF8A8A8A.toInt()
        "普" -> 0xFF4FC3F7.toInt()
        "销" -> 0xFF8D6E63.toInt()
        "黑" -> 0xFF4E4E4E.toInt()
        else -> UNKNOWN_COLOR
    }

    private fun fromIdentity(identity: String): Face {
        val trimmed = identity.trim()
        // Order matters: an identity containing both 月 and 年 resolves to 月. Other text shows its
        // first character, which gets the grey placeholder colour, and blank text gives an empty
        // glyph.
        val text = when {
            trimmed.contains("月") -> "月"
            trimmed.contains("年") -> "年"
            trimmed.contains("永") -> "永"
            trimmed.contains("黑") -> "黑"
            trimmed.contains("普") -> "普"
            trimmed.contains("销") || trimmed.contains("注销") -> "销"
            trimmed.contains("体") -> "体"
            trimmed.isNotEmpty() -> trimmed.take(1)
            else -> ""
        }
        return Face(text, colorOf(text))
    }
}
