/*
 * Holds one conversation-list row and derives its titles. listTitle prefers the remark name, and
 * otherwise uses the phone, falling back to displayTitle's label-then-targetId chain.
 */
package com.jalrinor.fire.customerservice.im

/** 会话列表的一行数据（客户 + 预览信息）。 */
data class ConversationSummary(
    val targetId: String,
    val groupId: String,
    val profile: CustomerProfile,
    val assignedAgentId: String,
    val online: Boolean,
    val latestPreview: String,
    val operationTime: Long,
    val unreadCount: Int,
    val hidden: Boolean = false,
    val userStatus: Int? = null,
    val mpId: Int? = null,
    val remarks: String = ""
) {
    /** 后备标题：显示名，其次手机号，最后 targetId。 */
    fun displayTitle(): String =
        profile.displayLabel.ifBlank { profile.phone.ifBlank { targetId } }

    /** 组合标题：备注名-会员类型-备注标签，无备注名时为 手机号-会员类型。 */
    fun listTitle(remarkName: String = "", remarkTag: String = ""): String {
        val membership = profile.membershipType.trim()
        val name = remarkName.trim()
        if (name.isNotEmpty()) {
            // Blank parts are dropped before joining, so name "Amy", no membership and tag "VIP"
            // give "Amy-VIP", not "Amy--VIP".
            return listOf(name, membership, remarkTag.trim())
                .filter { it.isNotEmpty() }
                .joinToString("-")
        }

        // With a phone "138x" and membership "Gold" this yields "138x-Gold"; with no membership
        // only the base is shown.
        val base = profile.phone.ifBlank { displayTitle() }
        return if (membership.isEmpty()) {
            base
        } else {
            "$base-$membership"
        }
    }
}
