/*
 * Turns a message send time into list text, using elapsed milliseconds for the first hour and
 * Beijing-zone calendar days after that. calendar builds Calendars in that zone. isSameDay and
 * daysBetween compare those Calendars, and weekday or a month-day pattern names older days. nowMs
 * defaults to CsrServerClock.nowMs().
 */
package com.jalrinor.fire.customerservice.im

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 会话列表的相对时间文案。
 *
 * 规则（均以北京时间自然日为界）：
 * - 1 分钟内 → 刚刚
 * - 1 小时内 → N分钟前
 * - 今天 → N小时前（至少 1 小时）
 * - 昨天 → 昨天
 * - 2~6 天前 → 星期几（星期一…星期日）
 * - 更早 → 月日（当年为 M月d日，跨年为 yyyy年M月d日）
 */
internal object CsrRelativeTime {

    private val beijing: TimeZone = TimeZone.getTimeZone(CsrServerClock.BEIJING_ZONE_ID)

    /**
     * 会话列表「最新消息」时间文案。
     *
     * @param sentTimeMs 消息发送时间（毫秒）
     * @param nowMs 当前服务端对齐毫秒（默认 [CsrServerClock.nowMs]）
     */
    fun formatListTime(sentTimeMs: Long, nowMs: Long = CsrServerClock.nowMs()): String {
        // A zero or negative time gives empty text; a send time later than now gives negative
        // elapsed and lands in the first branch.
        if (sentTimeMs <= 0L) return ""
        val elapsed = nowMs - sentTimeMs
        if (elapsed < 60_000L) return "刚刚"
        if (elapsed < 60L * 60_000L) {
            // Integer division floors, e.g. 150 000 ms elapsed gives 2.
            val minutes = elapsed / 60_000L
            return "${minutes}分钟前"
        }

        val sentCal = calendar(sentTimeMs)
        val nowCal = calendar(nowMs)

        if (isSameDay(sentCal, nowCal)) {
            // Elapsed is at least one hour here, so e.g. 3.5 hours gives 3.
            val hours = (elapsed / (60L * 60_000L)).coerceAtLeast(1L)
            return "${hours}小时前"
        }

        // Days count between midnights, not elapsed time: sent 22:00 yesterday, now 01:00 today
        // gives 1 and "昨天".
        return when (daysBetween(sentCal, nowCal)) {
            1 -> "昨天"
            in 2..6 -> weekday(sentCal)
            else -> {
                val sameYear = sentCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)
                val pattern = if (sameYear) "M月d日" else "yyyy年M月d日"
                // A new formatter is built on each call because SimpleDateFormat is not
                // thread-safe to share.
                SimpleDateFormat(pattern, Locale.CHINA).apply {
                    timeZone = beijing
                }.format(Date(sentTimeMs))
            }
        }
    }

    private fun calendar(timeMs: Long): Calendar =
        Calendar.getInstance(beijing).apply { timeInMillis = timeMs }

    private fun isSameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    private fun startOfDay(cal: Calendar): Calendar =
        (cal.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

    /** 返回 now 所在自然日相对于 sent 所在自然日的天数差。 */
    private fun daysBetween(sent: Calendar, now: Calendar): Int {
        val sentDay = startOfDay(sent).timeInMillis
        val nowDay = startOfDay(now).timeInMillis
        // The difference of two midnights is divided by one day's milliseconds and truncated to
        // whole days.
        return ((nowDay - sentDay) / 86_400_000L).toInt()
    }

    private fun weekday(cal: Calendar): String = when (cal.get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> "星期一"
        Calendar.TUESDAY -> "星期二"
        Calendar.WEDNESDAY -> "星期三"
        Calendar.THURSDAY -> "星期四"
        Calendar.FRIDAY -> "星期五"
        Calendar.SATURDAY -> "星期六"
        Calendar.SUNDAY -> "星期日"
        else -> ""
    }
}
