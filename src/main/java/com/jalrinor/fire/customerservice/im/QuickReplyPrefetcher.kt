/*
 * Runs at most one background fetch of quick replies at a time, and skips fetching again for an
 * account whose fetch has already succeeded; results are written to QuickReplyStore. Every flag
 * changes under lock. reset bumps a generation counter, so a thread begun before the reset can
 * neither mark success nor clear inFlight for a later fetch.
 */
package com.jalrinor.fire.customerservice.im

import android.content.Context

/**
 * 按当前会话账号预拉快捷回复，并防止重复触发。
 */
object QuickReplyPrefetcher {
    private val lock = Any()
    @Volatile private var loadedAccount: String? = null
    @Volatile private var inFlight = false
    private var generation = 0

    fun preload(context: Context, gateway: CustomerServiceGateway) {
        val account = gateway.getCurrentSession()?.account
        val gen = synchronized(lock) {
            // The monitor is reentrant, so tryBegin can take lock again here; the generation is
            // read in the same critical section that sets inFlight.
            if (!tryBegin(account)) return
            generation
        }
        Thread({
            try {
                when (val result = gateway.getQuickReplies()) {
                    is GatewayResult.Success -> {
                        QuickReplyStore(context.applicationContext).cache(result.value)
                        // Only success records the account, so after a failure or exception the
                        // next preload tries again.
                        synchronized(lock) { if (gen == generation) markSuccess(account) }
                        CsrLog.i("快捷回复预加载成功 分类数=${result.value.size}")
                    }
                    is GatewayResult.Failure -> CsrLog.e("快捷回复预加载失败 ${result.message}")
                }
            } catch (e: Exception) {
                CsrLog.e("快捷回复预加载异常", e)
            } finally {
                // Example: a fetch starts at generation 0, reset moves the counter to 1 and a new
                // fetch starts; when the old thread ends, 0 != 1, so the new fetch's inFlight
                // stays set.
                synchronized(lock) { if (gen == generation) finishFlight() }
            }
        }, "csr-quick-reply-preload").start()
    }

    fun reset() {
        synchronized(lock) {
            generation++
            loadedAccount = null
            inFlight = false
        }
        CsrLog.i("快捷回复预加载状态已清空")
    }

    internal fun tryBegin(account: String?): Boolean {
        if (account.isNullOrBlank()) {
            CsrLog.i("快捷回复预加载 跳过，没有会话")
            return false
        }
        synchronized(lock) {
            if (loadedAccount == account) {
                CsrLog.i("快捷回复已在融云连接后加载过，跳过")
                return false
            }
            if (inFlight) {
                CsrLog.i("快捷回复正在加载，跳过重复请求")
                return false
            }
            inFlight = true
            return true
        }
    }

    internal fun markSuccess(account: String?) {
        synchronized(lock) { loadedAccount = account }
    }

    internal fun finishFlight() {
        synchronized(lock) { inFlight = false }
    }
}
