/*
 * Decides, for each incoming message, whether the IM kit may post a local system notification.
 * attach installs a conversation-status listener that keeps mutedKeys in step with do-not-disturb
 * changes, and an interceptor. The interceptor first blocks group messages whose target is not in
 * ownedGroupIds, then blocks any conversation whose key is in mutedKeys.
 * refreshFromConversationList rebuilds mutedKeys from the group list and clear empties it; all of
 * these share one concurrent set.
 */
package com.jalrinor.fire.customerservice.im

import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.notification.DefaultInterceptor
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationStatus
import io.rong.imlib.model.Message
import java.util.concurrent.ConcurrentHashMap

/**
 * 控制客服本机接收到新消息时的系统通知。
 *
 * - 客服"全部消息免打扰"的群，消息一律不发本地通知。
 * - 当前未负责的群，消息一律不发本地通知。
 */
internal object CsrLocalNotificationPolicy {

    /**
     * Set by the first attach so later calls return early instead of registering a second listener
     * and interceptor.
     */
    @Volatile
    private var attached = false

    /**
     * 返回当前客服负责的群 ID 集合。
     */
    @Volatile
    var ownedGroupIds: () -> Set<String> = { emptySet() }

    /**
     * 本地维护的"全部消息免打扰"会话集合（key = conversationType + "#" + targetId）。
     */
    private val mutedKeys = ConcurrentHashMap.newKeySet<String>()

    /**
     * 挂载会话状态监听与本地通知拦截（只执行一次）。
     */
    fun attach() {
        if (attached) return
        attached = true

        // 会话免打扰状态变化时同步本地集合。
        IMCenter.getInstance().addConversationStatusListener { statuses ->
            statuses?.forEach { status -> applyStatus(status) }
        }

        // 拦截：免打扰会话或当前未负责的群不发送本地通知。
        RongConfigCenter.notificationConfig().setInterceptor(
            object : DefaultInterceptor() {
                override fun isNotificationIntercepted(message: Message): Boolean {
                    // The supplier is called per message, so a newly assigned supplier applies
                    // immediately; with the default empty supplier every group message is
                    // intercepted.
                    val owned = ownedGroupIds()
                    if (message.conversationType == Conversation.ConversationType.GROUP
                        && !owned.contains(message.targetId)
                    ) {
                        CsrLog.i("本地通知已拦截 非当前负责 群ID=${message.targetId}")
                        return true
                    }
                    // A message with a null type or blank target builds no key and is let through.
                    val key = key(message.conversationType, message.targetId) ?: return false
                    return if (mutedKeys.contains(key)) {
                        CsrLog.i("本地通知已拦截 免打扰 群ID=${message.targetId}")
                        true
                    } else {
                        false
                    }
                }
            },
        )
        CsrLog.i("本地通知已按会话免打扰拦截")
    }

    /**
     * 同步当前所有群会话的免打扰状态。
     */
    fun refreshFromConversationList() {
        RongIM.getInstance().getConversationList(
            object : RongIMClient.ResultCallback<List<Conversation>>() {
                override fun onSuccess(list: List<Conversation>?) {
                    // The set is cleared only on success, so a failed sync keeps the previous mute
                    // state.
                    mutedKeys.clear()
                    (list ?: emptyList()).forEach { conv ->
                        if (isFullyMuted(conv)) mutedKeys.add(key(conv.conversationType, conv.targetId) ?: return@forEach)
                    }
                    CsrLog.i("免打扰会话已同步 ${mutedKeys.size} 条")
                }

                override fun onError(code: RongIMClient.ErrorCode?) {
                    CsrLog.e("免打扰会话同步失败 错误=$code")
                }
            },
            Conversation.ConversationType.GROUP,
        )
    }

    /**
     * 清空本地免打扰集合。
     */
    fun clear() {
        mutedKeys.clear()
    }

    /**
     * 会话是否处于"全部消息免打扰"（转调 [CsrMuteRules.isFullyMuted]）。
     */
    private fun isFullyMuted(conversation: Conversation): Boolean {
        // For example, DO_NOT_DISTURB with level 0 counts as fully muted, level 5 is muted
        // whatever the status, and any other level is not muted.
        val dnd = conversation.notificationStatus ==
            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
        return CsrMuteRules.isFullyMuted(dnd, conversation.pushNotificationLevel)
    }

    /**
     * 用会话状态更新本地免打扰集合（仅处理免打扰项）。
     */
    private fun applyStatus(status: ConversationStatus) {
        // 状态中不含免打扰键（"1"）时保持本地集合不变。
        val statusMap = status.status ?: return
        // An update without key "1" carries no mute change, so the set is left untouched.
        if (!statusMap.containsKey("1")) return
        val key = key(status.conversationType, status.targetId) ?: return
        val dnd = status.notifyStatus ==
            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
        // A missing level falls back to LEVEL_DEFAULT, so the decision then rests on notifyStatus
        // alone.
        val level = status.notificationLevel?.value ?: CsrMuteRules.LEVEL_DEFAULT
        if (CsrMuteRules.isFullyMuted(dnd, level)) {
            mutedKeys.add(key)
            CsrLog.i("会话进入免打扰 群ID=${status.targetId}")
        } else {
            mutedKeys.remove(key)
            CsrLog.i("会话取消免打扰 群ID=${status.targetId}")
        }
    }

    /** 构造会话 key。 */
    private fun key(type: Conversation.ConversationType?, targetId: String?): String? {
        if (type == null || targetId.isNullOrBlank()) return null
        // Keys use the type's numeric value, e.g. value 3 and target "g1" give "3#g1", matching
        // keys built from messages, statuses and conversations alike.
        return "${type.value}#$targetId"
    }
}
