/*
 * Lets a user reopen a conversation at a chosen date in its history. attach (a title-bar button)
 * or pick starts ChatHistoryCalendarActivity for a result under REQUEST. The host activity must
 * pass its onActivityResult to onResult, which reads the chosen time from EXTRA_TIME, restarts the
 * RongIM conversation at that timestamp and finishes the current screen.
 */
package com.jalrinor.fire.customerservice.im

import android.app.Activity
import android.content.Intent
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.widget.TitleBar
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import java.util.Calendar

object ChatDateSearch {

    const val REQUEST: Int = 50641

    /**
     * Key of a Long extra holding epoch milliseconds; onResult treats a missing or non-positive
     * value as no choice.
     */
    const val EXTRA_TIME: String = "chat_date_search_time"

    fun attach(
        activity: Activity,
        titleBar: TitleBar,
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ) {
        // Without a conversation type and a non-blank target, the title bar is left untouched.
        if (conversationType == null) return
        if (targetId.isNullOrBlank()) return
        titleBar.setRightVisible(true)
        titleBar.setRightIconDrawableVisibility(false)
        titleBar.setRightText("历史记录")
        // The grey text colour is set only when the input bar feature is on; otherwise the
        // TitleBar's own colour stays.
        if (RongConfigCenter.featureConfig().userInputBar) {
            titleBar.setRightTextColor(0xFF8A8A8A.toInt())
        }
        titleBar.setOnRightIconClickListener {
            activity.startActivityForResult(
                intent(activity, conversationType, targetId),
                REQUEST
            )
        }
    }

    fun pick(activity: Activity, conversationType: Conversation.ConversationType, targetId: String) {
        activity.startActivityForResult(intent(activity, conversationType, targetId), REQUEST)
    }

    fun onResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        conversationType: Conversation.ConversationType?,
        targetId: String?,
        title: String
    ): Boolean {
        // Returns false only for other request codes, so the caller can handle them; any REQUEST
        // result, even a cancelled or invalid one, is consumed with true.
        if (requestCode != REQUEST) return false
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (conversationType == null) return true
            if (targetId.isNullOrBlank()) return true
            val time = data.getLongExtra(EXTRA_TIME, 0L)
            if (time <= 0L) return true
            // The Calendar only feeds the log line; MONTH is zero-based, so 0 is logged as 1.
            val cal = Calendar.getInstance().apply { timeInMillis = time }
            CsrLog.i("按日期向前查记录 " + cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH) + " 群ID=" + targetId)
            val identifier = ConversationIdentifier.obtain(conversationType, targetId, "")
            // A new conversation screen opens at the chosen timestamp and replaces this one.
            RongIM.getInstance().startConversation(activity, identifier, title, time)
            activity.finish()
        }
        return true
    }

    private fun intent(
        activity: Activity,
        conversationType: Conversation.ConversationType,
        targetId: String
    ): Intent {
        return ChatHistoryCalendarActivity.intent(activity, conversationType, targetId)
    }
}
