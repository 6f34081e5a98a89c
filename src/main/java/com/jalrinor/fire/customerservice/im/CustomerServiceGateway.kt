/*
 * Declares the agent-side operations that implementations provide, along with a Listener that is
 * told when the session is invalidated. Most calls return a GatewayResult. Session, directory,
 * id-set, cached-conversation, hidden-list and phone-query lookups return plain values, and the
 * session lookups may return null. Quick-reply create, edit and delete each return the whole
 * category list, not just the changed item. Session loss reaches callers only through registered
 * listeners, not through return values.
 */
package com.jalrinor.fire.customerservice.im

/**
 * 客服端网关：登录与会话、会话列表、手机号搜索、隐藏、快捷回复、短信提醒、优惠券与备注。
 * 调用都是阻塞的，须在后台线程调用。
 */
interface CustomerServiceGateway {

    fun login(account: String, password: String): GatewayResult<AgentSession>

    fun restoreSession(): AgentSession?

    fun heartbeat(): GatewayResult<AgentSession>

    fun logout()

    fun rongCloudConnectToken(): String?

    fun getCurrentSession(): AgentSession?

    fun csrName(rongUserId: String): String

    fun csrDirectory(): Map<String, String>

    fun isSessionValid(): Boolean

    fun getAgentSendConfig(): GatewayResult<AgentSendConfig>

    fun getConversationList(groupIds: Collection<String>): GatewayResult<List<ConversationSummary>>

    /**
     * Returns a set of ids wrapped in a GatewayResult. The flag is passed through to the
     * implementation.
     */
    fun loadAssignedPage(groupIds: Collection<String>, replaceExisting: Boolean): GatewayResult<Set<String>>

    fun getUserInfo(targetId: String): GatewayResult<CustomerProfile>

    fun ownedTargetIds(): Set<String>

    fun assignedTargetIds(): Set<String>

    fun getCachedConversation(targetId: String): ConversationSummary?

    fun openConversation(targetId: String): GatewayResult<ConversationSummary>

    fun hideConversation(targetId: String): GatewayResult<Unit>

    fun unhideConversation(targetId: String): GatewayResult<Unit>

    fun dropAssignedConversation(targetId: String): GatewayResult<Unit>

    fun hiddenConversations(): List<ConversationSummary>

    fun searchByPhone(phone: String): GatewayResult<List<ConversationSummary>>

    fun phoneQuery(): String

    fun getQuickReplies(): GatewayResult<List<QuickReplyCategory>>

    fun createQuickReply(text: String): GatewayResult<List<QuickReplyCategory>>

    fun editQuickReplyAnswer(id: String, text: String): GatewayResult<List<QuickReplyCategory>>

    fun deleteQuickReplyAnswer(id: String): GatewayResult<List<QuickReplyCategory>>

    fun sendSmsRemind(targetId: String, sentTimeMs: Long): GatewayResult<String>

    fun getCouponCatalog(): GatewayResult<CouponCatalog>

    fun createCoupon(groupId: String, mpId: Int, priceId: String, remarks: String): GatewayResult<String>

    fun editRemarks(groupId: String, remarks: String): GatewayResult<Unit>

    /**
     * These listeners belong to the gateway and are separate from the callbacks that
     * CsrUnreadBadge keeps.
     */
    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /** 会话失效（心跳或恢复校验失败）时通知。 */
    interface Listener {
        fun onSessionInvalidated(reason: String)
    }
}
