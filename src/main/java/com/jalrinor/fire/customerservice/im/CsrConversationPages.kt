/*
 * Turns the Rong core client's callback reads of group conversations into blocking calls. Each
 * method checks that IMCenter is initialized, starts the request, then waits on a one-shot
 * CountDownLatch that either callback releases. The callback stores its value in a local variable,
 * which is read only after await returns true. An error, a thrown exception or a timeout each give
 * an empty list or null, so callers cannot tell them apart from an empty result.
 */
package com.jalrinor.fire.customerservice.im

import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 封装融云按类型分页接口
 * getConversationListByPage(Callback, timeStamp, count, ascend, type[])
 * 同步阻塞拿回一页群会话。
 */
object CsrConversationPages {

    /**
     * Longest time each call blocks the calling thread while it waits for the callback.
     */
    private const val WAIT_MS = 8000L

    /**
     * 拉取一页群会话
     * @param timeStamp 起始时间戳
     * @param count 每页条数
     * @return 群会话列表；失败或超时返回空列表
     */
    fun fetch(timeStamp: Long, count: Int = 30): List<Conversation> {
        if (!IMCenter.getInstance().isInitialized) {
            CsrLog.w("分页读会话跳过，融云未初始化")
            return emptyList()
        }
        // Each request triggers at most one of the two callbacks, so a count of one is enough to
        // release the wait.
        val latch = CountDownLatch(1)
        val result = ArrayList<Conversation>()
        try {
            RongCoreClient.getInstance().getConversationListByPage(
                object : IRongCoreCallback.ResultCallback<List<Conversation>?>() {
                    override fun onSuccess(conversations: List<Conversation>?) {
                        // A null list from the SDK leaves result empty, so the caller sees the
                        // same thing as a page with no conversations.
                        conversations?.let { result.addAll(it) }
                        latch.countDown()
                    }

                    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                        CsrLog.e("分页读会话失败 timeStamp=$timeStamp $errorCode")
                        latch.countDown()
                    }
                },
                timeStamp,
                count,
                true,
                Conversation.ConversationType.GROUP
            )
        } catch (e: Exception) {
            CsrLog.e("分页读会话异常 timeStamp=$timeStamp", e)
            return emptyList()
        }
        // If the wait times out and the callback fires later, it still fills result, but that list
        // has already been discarded.
        if (!latch.await(WAIT_MS, TimeUnit.MILLISECONDS)) {
            CsrLog.w("分页读会话超时 timeStamp=$timeStamp")
            return emptyList()
        }
        CsrLog.i("分页读会话 timeStamp=$timeStamp 条数=${result.size}")
        return result
    }

    /**
     * 按群ID（targetId）拉取群会话
     * @return 群会话；ID 为空、失败或超时返回 null
     */
    fun fetchOne(targetId: String): Conversation? {
        // Trimming means an ID such as "  " counts as empty and returns null without calling the
        // SDK.
        val tid = targetId.trim()
        if (tid.isEmpty()) return null
        if (!IMCenter.getInstance().isInitialized) {
            CsrLog.w("按群ID读会话跳过，融云未初始化 群ID=$tid")
            return null
        }
        val latch = CountDownLatch(1)
        var result: Conversation? = null
        try {
            RongCoreClient.getInstance().getConversation(
                Conversation.ConversationType.GROUP,
                tid,
                object : IRongCoreCallback.ResultCallback<Conversation?>() {
                    override fun onSuccess(conversation: Conversation?) {
                        // A null conversation on success returns null, the same as an error or a
                        // timeout.
                        result = conversation
                        latch.countDown()
                    }

                    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                        CsrLog.e("按群ID读会话失败 群ID=$tid $errorCode")
                        latch.countDown()
                    }
                }
            )
        } catch (e: Exception) {
            CsrLog.e("按群ID读会话异常 群ID=$tid", e)
            return null
        }
        if (!latch.await(WAIT_MS, TimeUnit.MILLISECONDS)) {
            CsrLog.w("按群ID读会话超时 群ID=$tid")
            return null
        }
        return result
    }
}
