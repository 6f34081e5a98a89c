/*
 * Renders text messages in the conversation list, hiding rows whose text is a system welcome
 * message and binding every other message through the base text provider. Because row views are
 * recycled, collapsing first saves the row's height, padding and vertical margins as an IntArray
 * view tag. Binding a non-welcome message restores the row from that tag and clears it before the
 * normal bind. The presence of the tag also marks a row as currently collapsed.
 */
package com.jalrinor.fire.customerservice.im

import android.view.View
import android.view.ViewGroup
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.message.TextMessage

/** 文本消息：系统欢迎语整行折叠隐藏，其它消息先恢复原布局再正常绑定 */
class CsrTextMessageItemProvider : TextMessageItemProvider() {

    override fun bindViewHolder(
        holder: ViewHolder,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>,
    ) {
        val text = (uiMessage.message?.content as? TextMessage)?.content
        if (SystemWelcomeContent.isWelcome(text)) {
            // Welcome rows skip super.bindViewHolder, so no message content is bound into them.
            collapse(holder.itemView)
            // The row is checked again on the next frame and collapsed once more if it still holds
            // a welcome row and has become visible since bind.
            holder.itemView.post {
                // A non-null tag shows the row was not rebound to a normal message before this
                // runs, because restore clears it.
                if (holder.itemView.getTag(R.id.csr_welcome_row_chrome) != null &&
                    holder.itemView.visibility != View.GONE
                ) {
                    collapse(holder.itemView)
                }
            }
        } else {
            // Restoring before super keeps a recycled, collapsed row from showing normal content
            // at zero height; restore does nothing when no tag is set.
            restore(holder.itemView)
            super.bindViewHolder(holder, uiMessage, position, list, listener)
        }
    }

    private fun collapse(row: View) {
        rememberChrome(row)
        row.visibility = View.GONE
        row.setPadding(0, 0, 0, 0)
        // Without layout params, only visibility and padding are changed.
        val lp = row.layoutParams ?: return
        lp.height = 0
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = 0
            lp.bottomMargin = 0
        }
        row.layoutParams = lp
    }

    private fun restore(row: View) {
        // Array layout: 0 is height, 1 to 4 are left, top, right and bottom padding, and 5 and 6
        // are the top and bottom margins.
        val saved = row.getTag(R.id.csr_welcome_row_chrome) as? IntArray ?: return
        row.setTag(R.id.csr_welcome_row_chrome, null)
        row.visibility = View.VISIBLE
        row.setPadding(saved[1], saved[2], saved[3], saved[4])
        val lp = row.layoutParams ?: return
        lp.height = saved[0]
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = saved[5]
            lp.bottomMargin = saved[6]
        }
        row.layoutParams = lp
    }

    /** 首次折叠前保存行高、内边距和上下外边距，供 [restore] 还原 */
    private fun rememberChrome(row: View) {
        // Keeps the first saved values, because a second collapse would otherwise record the
        // already zeroed height and padding.
        if (row.getTag(R.id.csr_welcome_row_chrome) != null) {
            return
        }
        val lp = row.layoutParams
        val margin = lp as? ViewGroup.MarginLayoutParams
        // Height falls back to WRAP_CONTENT and the margins to 0 when the row has no matching
        // layout params.
        val saved = intArrayOf(
            lp?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            row.paddingLeft,
            row.paddingTop,
            row.paddingRight,
            row.paddingBottom,
            margin?.topMargin ?: 0,
            margin?.bottomMargin ?: 0,
        )
        row.setTag(R.id.csr_welcome_row_chrome, saved)
    }
}
