package com.jalrinor.fire.customerservice.im

/**
 * 会话免打扰判定规则。
 *
 * - `pushNotificationLevel == 5`：视为全部免打扰。
 * - `pushNotificationLevel == 0`：以 `notificationStatus == DO_NOT_DISTURB` 为准。
 * - 其他级别：不视为全部免打扰。
 */
internal object CsrMuteRules {

    /** 视为全部免打扰的推送级别。 */
    const val LEVEL_BLOCKED = 5

    /** 默认推送级别。 */
    const val LEVEL_DEFAULT = 0

    /**
     * The level outranks the DND flag. Level 5 mutes regardless of the flag, and any level other
     * than 0 or 5 is unmuted even with DND on.
     */
    fun isFullyMuted(doNotDisturb: Boolean, pushNotificationLevel: Int): Boolean {
        if (pushNotificationLevel == LEVEL_BLOCKED) return true
        if (pushNotificationLevel != LEVEL_DEFAULT) return false
        return doNotDisturb
    }
}
