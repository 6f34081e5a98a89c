/*
 * Maps a raw membership field to one of seven badge kinds, then gives each kind a text colour and
 * a tinted background colour. Callers pass the Kind from parse to textColor and backgroundColor,
 * which use the same RGB for each kind.
 */
package com.jalrinor.fire.customerservice.im

/**
 * 将会员字段解析为角标类型：先精确匹配数字代码，再按关键字包含兜底。
 */
object MembershipKinds {

    enum class Kind {
        PERMANENT,
        YEAR,
        MONTH,
        TRIAL,
        BLACKLIST,
        CANCELLED,
        NORMAL,
    }

    fun parse(raw: String): Kind {
        val s = raw.trim()
        if (s.isEmpty()) return Kind.NORMAL
        // The trimmed input is matched exactly first, so " 3 " gives MONTH, but "03" misses and
        // falls to the keyword checks.
        return when (s) {
            "-2" -> Kind.CANCELLED
            "-1" -> Kind.BLACKLIST
            "0" -> Kind.NORMAL
            "4" -> Kind.TRIAL
            "3" -> Kind.MONTH
            "1" -> Kind.YEAR
            "2" -> Kind.PERMANENT
            else -> when {
                // The keywords are checked in this order, so text containing both the cancel and
                // blacklist keywords yields CANCELLED.
                s.contains("注销") -> Kind.CANCELLED
                s.contains("黑名单") -> Kind.BLACKLIST
                s.contains("永久") -> Kind.PERMANENT
                s.contains("年卡") -> Kind.YEAR
                s.contains("月卡") -> Kind.MONTH
                s.contains("体验") -> Kind.TRIAL
                else -> Kind.NORMAL
            }
        }
    }

    fun textColor(kind: Kind): Int = when (kind) {
        // Literals with an 0xFF alpha exceed the Int range, so they are Long and need toInt().
        // backgroundColor reuses each RGB with alpha 0x1A, about 10% opacity.
        Kind.PERMANENT -> 0xFFB8860B.toInt()
        Kind.YEAR -> 0xFF07C160.toInt()
        Kind.MONTH -> 0xFF2B7DE9.toInt()
        Kind.TRIAL -> 0xFF8A8A8A.toInt()
        Kind.BLACKLIST -> 0xFFD54A4A.toInt()
        Kind.CANCELLED -> 0xFF9A9A9A.toInt()
        Kind.NORMAL -> 0xFF666666.toInt()
    }

    fun backgroundColor(kind: Kind): Int = when (kind) {
        Kind.PERMANENT -> 0x1AB8860B
        Kind.YEAR -> 0x1A07C160
        Kind.MONTH -> 0x1A2B7DE9
        Kind.TRIAL -> 0x1A8A8A8A
        Kind.BLACKLIST -> 0x1AD54A4A
        Kind.CANCELLED -> 0x1A9A9A9A
        Kind.NORMAL -> 0x1A666666
    }
}
