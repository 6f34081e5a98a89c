/*
 * Keeps a clock aligned to server time by storing one server timestamp together with the monotonic
 * elapsed time at which it arrived, then adding the elapsed time since. sync records that pair
 * under a lock, nowMs extrapolates from it or falls back to the device clock until a sync happens
 * or after reset, and bindToRongDateUtils makes Rong date handling use this clock and the
 * Asia/Shanghai zone.
 */
package com.jalrinor.fire.customerservice.im

import android.os.SystemClock
import io.rong.imkit.utils.RongDateUtils
import java.util.TimeZone

/**
 * 以服务端时间（东八区 Asia/Shanghai）为基准对齐时间；
 * 用 elapsedRealtime 外推，系统改时间后仍准确。
 */
object CsrServerClock {

    const val BEIJING_ZONE_ID = "Asia/Shanghai"

    private val lock = Any()
    private var serverAtSyncMs = 0L
    private var elapsedAtSyncMs = 0L

    /** 令 RongDateUtils 使用东八区时区，并以 [nowMs] 作为当前时间 */
    fun bindToRongDateUtils() {
        RongDateUtils.setTimeZone(TimeZone.getTimeZone(BEIJING_ZONE_ID))
        RongDateUtils.setNowProvider { nowMs() }
    }

    /** 用服务端下发的 now_time_ms 同步；为空或非正数时忽略 */
    fun sync(nowTimeMs: Long?) {
        if (nowTimeMs == null || nowTimeMs <= 0L) {
            return
        }
        // Both fields change under one lock, so nowMs never pairs a new server time with an old
        // elapsed value.
        synchronized(lock) {
            serverAtSyncMs = nowTimeMs
            elapsedAtSyncMs = monotonicMs()
        }
        CsrLog.i(
            "同步北京时间 now_time_ms=$nowTimeMs",
        )
    }

    /** 未同步时回退系统本地时间 */
    fun nowMs(): Long {
        synchronized(lock) {
            if (serverAtSyncMs > 0L) {
                // Example: synced at server 1_000_000 with elapsed 5_000; when elapsed reads
                // 7_500, this returns 1_002_500.
                return serverAtSyncMs + (monotonicMs() - elapsedAtSyncMs)
            }
        }
        return System.currentTimeMillis()
    }

    fun reset() {
        synchronized(lock) {
            serverAtSyncMs = 0L
            elapsedAtSyncMs = 0L
        }
    }

    private fun monotonicMs(): Long = try {
        SystemClock.elapsedRealtime()
    } catch (_: Throwable) {
        // With this fallback, the offset depends on the wall clock and loses its immunity to clock
        // changes.
        System.currentTimeMillis()
    }
}
