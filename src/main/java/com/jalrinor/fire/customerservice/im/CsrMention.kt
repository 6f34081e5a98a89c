/*
 * Makes the @ input listener report every event as handled, so no member picker opens.
 */
package com.jalrinor.fire.customerservice.im

import io.rong.imkit.feature.mention.RongMentionManager

/**
 * 客服端 @ 配置。
 */
internal object CsrMention {

    /** 接管 @ 输入回调并返回 true，不弹出成员选择器。 */
    fun disableMemberPicker() {
        RongMentionManager.getInstance().setMentionedInputListener { _, _ -> true }
    }
}
