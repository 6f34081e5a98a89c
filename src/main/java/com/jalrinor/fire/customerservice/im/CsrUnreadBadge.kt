/*
 * Keeps one shared unread count for a set of conversation ids and hands it to callbacks on the
 * main thread. attach hooks a receive listener once, so each incoming message triggers refresh.
 * refresh asks the IM client for the conversation list of the stored type. It sums the unread
 * counts of ids from visibleGroupIds plus an optional extra id. An empty id set, or an IMCenter
 * that is not yet initialised, publishes 0 without a query.
 */
package com.jalrinor.fire.customerservice.im

import android.app.Application
import android.os.Handler
import android.os.Looper
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 客服未读数：只统计 [visibleGroupIds] 给出的（用户自己的）客服会话，结果在主线程推给监听者。
 * 收到新消息时自动重算。
 */
object CsrUnreadBadge {

    /** 参与统计的会话 ID。 */
    @Volatile
    var visibleGroupIds: () -> Set<String> = { emptySet() }

    @Volatile
    private var conversationType: Conversation.ConversationType = Conversation.ConversationType.GROUP

    @Volatile
    private var attached = false

    private val listeners = CopyOnWriteArrayList<(Int) -> Unit>()
    private val main = Handler(Looper.getMainLooper())

    /** 只挂一次收消息监听；会话类型以最后一次为准。 */
    fun attach(application: Application, type: Conversation.ConversationType) {
        conversationType = type
        if (attached) return
        attached = true
        IMCenter.getInstance().addOnReceiveMessageListener { _, _ ->
            refresh()
            false
        }
        CsrLog.i("客服未读红点已挂载 类型=$type")
    }

    fun refresh() = refresh(null)

    /** 重算未读数；[groupId] 非空时也计入该会话。 */
    fun refresh(groupId: String?) {
        val ids = LinkedHashSet(visibleGroupIds())
        groupId?.trim()?.takeIf { it.isNotEmpty() }?.let { ids.add(it) }
        if (ids.isEmpty() || !IMCenter.getInstance().isInitialized) {
            publish(0)
            return
        }
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>?) {
                // A null list counts as 0. A failed query publishes nothing, so listeners keep the
                // last count.
                publish(list.orEmpty().filter { it.targetId in ids }.sumOf { it.unreadMessageCount })
            }

            override fun onError(e: RongIMClient.ErrorCode?) {
                CsrLog.w("客服未读数读取失败 $e")
            }
        }, conversationType)
    }

    /** 退出登录：清零。 */
    fun reset() = publish(0)

    fun addListener(listener: (Int) -> Unit) {
        // Duplicates are matched with equals, which for lambdas means the same instance, so
        // removeListener needs the instance that was added.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: (Int) -> Unit) {
        listeners.remove(listener)
    }

    private fun publish(n: Int) {
        // Every publish is posted to the main looper, so listeners run on the main thread
        // whichever thread called publish.
        main.post { listeners.forEach { it(n) } }
    }
}
