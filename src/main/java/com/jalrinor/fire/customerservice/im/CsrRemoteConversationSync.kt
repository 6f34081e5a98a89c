/*
 * Triggers a pull of remote conversations from the RongCloud core client and blocks the calling
 * background thread until the pull result arrives or the wait expires. The call first registers a
 * conversation listener whose onConversationPulled records whether the code was 0 and releases a
 * one-shot latch, then sends getRemoteConversations, whose onError also releases the latch without
 * marking success. The result is true only when the pulled callback reported code 0 before the
 * timeout.
 */
package com.jalrinor.fire.customerservice.im

import android.os.Looper
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongCoreClient
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 主动拉取云端会话，并阻塞等待 onConversationPulled（最多 [WAIT_MS]）。
 * 必须在后台线程调用。
 */
object CsrRemoteConversationSync {

    /**
     * Upper bound in milliseconds that pull blocks on the latch.
     */
    private const val WAIT_MS = 8_000L

    /**
     * @return 是否在超时前收到 onConversationPulled(code=0)
     */
    fun pull(): Boolean {
        // Waiting on the latch here would freeze the main looper for up to WAIT_MS, so the call
        // returns false at once.
        if (onMainThread()) {
            CsrLog.w("云端会话同步跳过，不能在主线程等待")
            return false
        }
        if (!IMCenter.getInstance().isInitialized) {
            CsrLog.w("云端会话同步跳过，融云未初始化")
            return false
        }
        val latch = CountDownLatch(1)
        val ok = AtomicBoolean(false)
        try {
            // The listener is set before the request is sent, so a pulled callback that arrives
            // quickly still reaches this latch.
            RongCoreClient.getInstance().setConversationListener(
                object : IRongCoreListener.ConversationListener {
                    override fun onConversationSync() {
                        CsrLog.i("云端会话同步 onConversationSync")
                    }

                    override fun onConversationPulled(errorCode: Int) {
                        CsrLog.i("云端会话同步完成 code=$errorCode")
                        ok.set(errorCode == 0)
                        latch.countDown()
                    }
                },
            )
            RongCoreClient.getInstance().getRemoteConversations(object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    CsrLog.i("云端会话同步请求已发出，等待 onConversationPulled")
                }

                override fun onError(code: IRongCoreEnum.CoreErrorCode?) {
                    CsrLog.e("云端会话同步请求失败 $code")
                    // Releasing here lets pull return false right away instead of waiting out the
                    // full timeout.
                    latch.countDown()
                }
            })
        } catch (e: Exception) {
            CsrLog.e("云端会话同步异常", e)
            return false
        }
        // A timeout does not end the method early; it still reads ok, which stays false unless the
        // pulled callback reported code 0 in time.
        if (!latch.await(WAIT_MS, TimeUnit.MILLISECONDS)) {
            CsrLog.w("云端会话同步超时")
        }
        return ok.get()
    }

    private fun onMainThread(): Boolean {
        return try {
            // With no main looper, the caller is treated as not being on the main thread.
            val main = Looper.getMainLooper() ?: return false
            Looper.myLooper() == main
        } catch (_: Throwable) {
            false
        }
    }
}
