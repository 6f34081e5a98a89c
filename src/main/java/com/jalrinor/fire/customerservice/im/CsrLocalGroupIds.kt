/*
 * Collects the distinct, non-blank target IDs of group conversations stored locally by the IM SDK,
 * turning the SDK's asynchronous conversation-list callback into a blocking call. It refuses to
 * run on the main thread or before IMCenter is initialized, then waits up to WAIT_MS on a latch
 * that either callback releases. An exception, an error callback or a timeout each yield an empty
 * list instead of throwing.
 */
package com.jalrinor.fire.customerservice.im

import android.os.Looper
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 读取设备本地保存的群会话 ID。
 */
internal object CsrLocalGroupIds {

    private const val WAIT_MS = 3000L

    fun list(): List<String> {
        // Waiting on the latch on the main looper would stall the UI for up to three seconds, so
        // the call is refused there.
        if (onMainThread()) {
            CsrLog.w("读取本地群 ID 跳过，不能在主线程等待")
            return emptyList()
        }
        if (!IMCenter.getInstance().isInitialized) {
            CsrLog.w("读取本地群 ID 跳过，融云未初始化")
            return emptyList()
        }
        val latch = CountDownLatch(1)
        val ids = ArrayList<String>()
        try {
            RongIM.getInstance().getConversationList(
                object : RongIMClient.ResultCallback<List<Conversation>>() {
                    override fun onSuccess(list: List<Conversation>?) {
                        (list ?: emptyList<Conversation>())
                            .asSequence()
                            .filter { it.conversationType == Conversation.ConversationType.GROUP }
                            .mapNotNull { it.targetId?.trim()?.takeIf(String::isNotEmpty) }
                            .forEach { ids.add(it) }
                        // The latch is released only after all adds, so the waiting thread sees
                        // the complete list once await returns true.
                        latch.countDown()
                    }

                    override fun onError(code: RongIMClient.ErrorCode?) {
                        CsrLog.e("读取本地群 ID 失败 $code")
                        latch.countDown()
                    }
                },
                Conversation.ConversationType.GROUP,
            )
        } catch (e: Exception) {
            CsrLog.e("读取本地群 ID 异常", e)
            return emptyList()
        }
        // On timeout the result is abandoned and an empty list is returned, even if the callback
        // runs later.
        if (!latch.await(WAIT_MS, TimeUnit.MILLISECONDS)) {
            CsrLog.w("读取本地群 ID 超时")
            return emptyList()
        }
        // distinct drops repeated target IDs, e.g. ["a", "a", "b"] becomes ["a", "b"].
        return ids.distinct().also { result ->
            CsrLog.i("读取本地群 ID 条数=${result.size} 群ID=$result")
        }
    }

    private fun onMainThread(): Boolean = try {
        // If the main looper cannot be obtained, the thread is treated as not main and the
        // blocking wait goes ahead.
        val main = runCatching { Looper.getMainLooper() }.getOrNull() ?: return false
        Looper.myLooper() == main
    } catch (_: Throwable) {
        false
    }
}
