/*
 * Pages back through one conversation's history with the messaging SDK's getHistoryMessages and
 * records every local calendar day that has a message. It then stacks month grids from the
 * earliest such month up to the current month. onCreate reads the conversation type and target id
 * from the launch intent. loadHistory requests one page at a time and feeds each sentTime into
 * mark, then calls render once it stops. render rebuilds every month through addMonth and dayCell,
 * keeps each month header for the picker dialog, and scrolls to the focused month. Tapping a day
 * returns that day's local midnight as the result and closes the screen.
 */
package com.jalrinor.fire.customerservice.im

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.Calendar

/**
 * 按时间查找某天会话:
 * 拉会话历史统计出有消息的日期, 月历上高亮方便选.
 *
 * 自己拉历史并分页翻, 最多 PAGE_LIMIT 页.
 * 顶部常驻月份按钮, 点开直接跳到选定月份.
 */
class ChatHistoryCalendarActivity : AppCompatActivity() {

    /**
     * The month part is zero-based, as from Calendar.MONTH, so 5 March 2024 is 2024*10000 + 2*100
     * + 5 = 20240205. Only mark adds to it; addMonth and earliestMonth read it.
     */
    private val daysWithMessages = HashSet<Int>() // key = year*10000 + month*100 + day
    /** 月 key (year*100+month) → 月块顶部的标题 view, 月份下拉用. */
    private val monthViews = LinkedHashMap<Int, View>()
    /**
     * Holds a header view followed by a grid for each month; render empties it before rebuilding.
     */
    private lateinit var months: LinearLayout
    private lateinit var picker: TextView
    private lateinit var scroll: ScrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_history_calendar)
        months = findViewById(R.id.calendar_months)
        picker = findViewById(R.id.calendar_month_picker)
        scroll = findViewById(R.id.calendar_scroll)
        findViewById<View>(R.id.calendar_back).setOnClickListener { finish() }

        // A missing extra becomes an empty string. valueOf throws on an unknown name, which
        // runCatching turns into null, so the screen still shows the current month with no
        // highlights.
        val convType = intent.getStringExtra(EXTRA_TYPE).orEmpty()
        val targetId = intent.getStringExtra(EXTRA_TARGET).orEmpty()
        val type = runCatching { Conversation.ConversationType.valueOf(convType) }.getOrNull()
        if (type == null || targetId.isBlank()) {
            render(currentMonthKey())
            return
        }
        // PAGE_LIMIT pages of PAGE_SIZE cap the scan at 15 * 40 = 600 messages.
        loadHistory(type, targetId, -1, PAGE_LIMIT)
    }

    /** 分页拉最近的历史, 统计天. */
    private fun loadHistory(
        type: Conversation.ConversationType,
        targetId: String,
        oldestMessageId: Int,
        pagesLeft: Int,
    ) {
        // Every callback path either requests one more page or calls render exactly once.
        RongIM.getInstance().getHistoryMessages(
            type, targetId, oldestMessageId, PAGE_SIZE,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    if (messages.isNullOrEmpty()) { render(currentMonthKey()); return }
                    messages.forEach { mark(it.sentTime) }
                    // The last element's id becomes the starting id of the next request.
                    val oldest = messages.last()
                    // A page shorter than PAGE_SIZE means history is exhausted. Starting from 15,
                    // the fifteenth page sees pagesLeft == 1 and renders instead of requesting
                    // more.
                    if (messages.size < PAGE_SIZE || pagesLeft <= 1) {
                        render(currentMonthKey())
                    } else {
                        loadHistory(type, targetId, oldest.messageId, pagesLeft - 1)
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    // Days marked from earlier successful pages stay marked and are still
                    // highlighted.
                    CsrLog.w("按时间查找拉历史失败 $errorCode")
                    render(currentMonthKey())
                }
            },
        )
    }

    private fun mark(sentTime: Long) {
        // Skipping non-positive times keeps an epoch-zero month from stretching the calendar back.
        if (sentTime <= 0) return
        // The default time zone decides which day a message counts for.
        val cal = Calendar.getInstance().apply { timeInMillis = sentTime }
        daysWithMessages.add(dayKey(cal))
    }

    /**
     * scrollToMonth is a monthKey; every caller in this class passes the current month.
     */
    private fun render(scrollToMonth: Int) {
        months.removeAllViews()
        monthViews.clear()
        val today = Calendar.getInstance()
        // earliestMonth returns day 1, so adding one month at a time never skips a short month.
        val start = earliestMonth()
        val cursor = (start.clone() as Calendar)
        val thisMonth = monthKey(today)

        val labels = ArrayList<String>()
        val keys = ArrayList<Int>()
        // Keys grow in calendar order: December 2023 is 202311 and January 2024 is 202400.
        while (monthKey(cursor) <= thisMonth) {
            val key = monthKey(cursor)
            labels.add("${cursor.get(Calendar.YEAR)}年${cursor.get(Calendar.MONTH) + 1}月")
            keys.add(key)
            monthViews[key] = addMonth(cursor, today)
            cursor.add(Calendar.MONTH, 1)
        }
        // Falls back to this month when the requested key was not built.
        val focus = if (scrollToMonth in monthViews) scrollToMonth else thisMonth
        picker.text = "${monthLabel(focus)}  ▾"
        // labels and keys are filled together in one loop, so the dialog index maps straight to a
        // month key.
        picker.setOnClickListener {
            AlertDialog.Builder(this)
                .setItems(labels.toTypedArray()) { _, index ->
                    val key = keys[index]
                    picker.text = "${labels[index]}  ▾"
                    // post defers the scroll until layout has given the header its top.
                    monthViews[key]?.let { v ->
                        scroll.post { scroll.smoothScrollTo(0, v.top) }
                    }
                }
                .show()
        }
        // The first positioning jumps at once; a picker choice scrolls smoothly instead.
        monthViews[focus]?.let { v -> scroll.post { scroll.scrollTo(0, v.top) } }
    }

    /**
     * Appends a header and a seven-column grid to months, then returns the header so render can
     * scroll to it.
     */
    private fun addMonth(month: Calendar, today: Calendar): View {
        val header = TextView(this).apply {
            text = "${month.get(Calendar.YEAR)}年${month.get(Calendar.MONTH) + 1}月"
            setTextColor(0xFF222222.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            typeface = Typeface.DEFAULT_BOLD
            setBackgroundColor(0xFFF0F1F2.toInt())
            setPadding(dp(16), dp(14), dp(16), dp(10))
        }
        months.addView(header)

        val grid = GridLayout(this).apply {
            columnCount = 7
            setBackgroundColor(0xFFF5F6F7.toInt())
            setPadding(dp(8), dp(4), dp(8), dp(12))
        }
        val cal = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // 周一起排. Calendar.DAY_OF_WEEK 的映射: 周日=1, 周一=2... 把周日挪到末尾.
        val firstDow = cal.get(Calendar.DAY_OF_WEEK)
        // Leading blanks for a Monday-first row: Sunday (1) gives (1+5)%7 = 6, Monday (2) gives 0,
        // Wednesday (4) gives 2.
        val blanks = (firstDow + 5) % 7
        repeat(blanks) { grid.addView(emptyCell()) }
        val maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val year = cal.get(Calendar.YEAR)
        val monthIdx = cal.get(Calendar.MONTH)

        for (day in 1..maxDay) {
            // Uses the same encoding as dayKey, so the lookup in daysWithMessages matches.
            val key = year * 10000 + monthIdx * 100 + day
            val isToday = year == today.get(Calendar.YEAR)
                && monthIdx == today.get(Calendar.MONTH)
                && day == today.get(Calendar.DAY_OF_MONTH)
            val hasMsg = key in daysWithMessages
            grid.addView(dayCell(year, monthIdx, day, hasMsg, isToday))
        }
        months.addView(grid)
        return header
    }

    private fun dayCell(year: Int, month: Int, day: Int, hasMsg: Boolean, isToday: Boolean): View {
        val cell = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Width 0 with weight 1 shares the row equally among the seven columns; emptyCell uses
            // the same spec so blanks line up.
            val lp = GridLayout.LayoutParams().apply {
                width = 0
                height = dp(52)
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                setMargins(dp(3), dp(3), dp(3), dp(3))
            }
            layoutParams = lp
            // Today's background takes priority over the message highlight.
            when {
                isToday -> setBackgroundResource(R.drawable.chat_day_today)
                hasMsg -> setBackgroundResource(R.drawable.chat_day_chip)
            }
        }
        cell.addView(TextView(this).apply {
            text = day.toString()
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(
                when {
                    isToday -> 0xFFFFFFFF.toInt()
                    hasMsg -> 0xFF222222.toInt()
                    else -> 0xFFC8C8C8.toInt()
                },
            )
        })
        if (isToday) {
            cell.addView(TextView(this).apply {
                text = "今日"
                setTextColor(0xFFFFFFFF.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                gravity = Gravity.CENTER
            })
        }
        cell.setOnClickListener {
            // The caller receives local midnight of the tapped day in milliseconds under the extra
            // "chat_date_search_time".
            val startOfDay = startOfDay(year, month, day)
            setResult(RESULT_OK, Intent().putExtra("chat_date_search_time", startOfDay))
            finish()
        }
        return cell
    }

    private fun emptyCell(): View {
        return View(this).apply {
            layoutParams = GridLayout.LayoutParams().apply {
                width = 0
                height = dp(52)
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            }
        }
    }

    /** 发消息最早那个月的 1 号; 没消息就是这个月. */
    private fun earliestMonth(): Calendar {
        // Starts at day 1 of the current month. When any day is marked, apply changes this same
        // object and returns it.
        val cal = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // The smallest key is the earliest day because keys sort chronologically. For example,
        // 20240205 gives year 2024 and zero-based month 2.
        val statsMin = daysWithMessages.minOrNull()?.let { key ->
            cal.apply {
                set(Calendar.YEAR, key / 10000)
                set(Calendar.MONTH, key / 100 % 100)
                set(Calendar.DAY_OF_MONTH, 1)
            }
        }
        return if (statsMin != null) statsMin else cal
    }

    private fun startOfDay(year: Int, month: Int, day: Int): Long {
        // This set call leaves the milliseconds alone, hence the separate MILLISECOND reset.
        return Calendar.getInstance().apply {
            set(year, month, day, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    private fun dayKey(cal: Calendar): Int {
        return cal.get(Calendar.YEAR) * 10000 + cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH)
    }

    private fun monthKey(cal: Calendar): Int = cal.get(Calendar.YEAR) * 100 + cal.get(Calendar.MONTH)

    private fun currentMonthKey(): Int = monthKey(Calendar.getInstance())

    /**
     * Shows the month one-based: 202402 becomes "2024年3月".
     */
    private fun monthLabel(key: Int): String = "${key / 100}年${key % 100 + 1}月"

    private fun dp(value: Int): Int {
        // Rounds to the nearest pixel: 16 at density 2.75 is 44 + 0.5, which truncates to 44.
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    companion object {
        /** 单页拉历史条数. */
        private const val PAGE_SIZE = 40
        /** 最多往前拉多少页. */
        private const val PAGE_LIMIT = 15
        private const val EXTRA_TYPE = "conversationType"
        private const val EXTRA_TARGET = "targetId"

        /**
         * Stores the type by enum name so onCreate can restore it with valueOf.
         */
        fun intent(context: Context, type: Conversation.ConversationType, targetId: String): Intent {
            return Intent(context, ChatHistoryCalendarActivity::class.java)
                .putExtra(EXTRA_TYPE, type.name)
                .putExtra(EXTRA_TARGET, targetId)
        }
    }
}
