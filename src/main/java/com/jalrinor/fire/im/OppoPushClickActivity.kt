/*
 * Short-lived activity opened when an OPPO push notification is tapped. It logs the intent, clears
 * the notifications already posted, and opens the group customer-service conversation when the
 * intent carries a target id and resolves as a group. Otherwise it opens MainActivity and copies
 * over the original extras. It finishes itself at once in both cases.
 */
package com.jalrinor.fire.im

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalrinor.fire.customerservice.im.OppoPushTrace
import com.jalrinor.fire.ui.activity.MainActivity
import io.rong.imlib.model.Conversation

class OppoPushClickActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OppoPushTrace.logIntent("用户端", "OPPO通知点击页", intent)
        OppoPushTrace.clearPostedNotifications(this)
        val targetId = targetId(intent)
        if (targetId.isNotEmpty() && isGroup(intent)) {
            OppoPushTrace.step("用户端", "OPPO通知点击页打开客服会话 群ID=$targetId")
            startActivity(
                Intent(this, UserConversationActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("targetId", targetId)
                    .putExtra("ConversationType", Conversation.ConversationType.GROUP.name)
            )
        } else {
            OppoPushTrace.step("用户端", "OPPO通知点击页没有群ID，打开首页")
            startActivity(Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .apply { intent?.extras?.let { putExtras(it) } })
        }
        // Finishing right after forwarding keeps this page out of the back stack.
        finish()
    }

    private fun targetId(intent: Intent?): String {
        // The extra takes precedence, then the data uri's targetId query, then push_targetId; each
        // is trimmed, and the result is empty when none is found.
        val value = intent?.getStringExtra("targetId")?.trim().orEmpty()
        return if (value.isNotEmpty()) {
            value
        } else {
            intent?.data?.let { uri ->
                uri.getQueryParameter("targetId")?.trim().orEmpty().ifEmpty {
                    uri.getQueryParameter("push_targetId")?.trim().orEmpty()
                }
            }.orEmpty()
        }
    }

    private fun isGroup(intent: Intent?): Boolean {
        val type = intent?.getStringExtra("ConversationType")?.trim().orEmpty()
        // Accepts "GROUP" in any case or the literal "3".
        if (type.equals("GROUP", ignoreCase = true) || type == "3") {
            return true
        }
        // 没有会话类型 extra 时，从 deep link 路径判断。
        val segments = intent?.data?.pathSegments.orEmpty()
        // For example, a path /conversation/group counts as a group because its second segment is
        // "group".
        if (segments.size >= 2 && segments[1].equals("group", ignoreCase = true)) {
            return true
        }
        // As a last resort, any link whose first segment is "conversation" is treated as a group
        // when a target id can be found, even with no type given.
        return targetId(intent).isNotEmpty() && segments.firstOrNull() == "conversation"
    }
}
