/*
 * Draws welcome messages as a 15sp dark text view holding the message content. One constructor
 * flag, fixed for the provider's life, either shows the whole list row or collapses it. The bind
 * step acts on the parent holder's row, not just the text view, so the hidden case leaves no empty
 * bubble frame. Summaries use the raw content without styling.
 */
package com.jalrinor.fire.customerservice.im

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 系统欢迎语（YN:System）消息行。[showWelcome] 为 true 时按客服发来的文本气泡显示，
 * false 时整行折叠不显示。
 */
class SystemWelcomeItemProvider(private val showWelcome: Boolean) : BaseMessageItemProvider<SystemWelcomeMessage>() {

    override fun isMessageViewType(content: MessageContent): Boolean = content is SystemWelcomeMessage

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = TextView(parent.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(0xFF222222.toInt())
        }
        return ViewHolder(parent.context, text)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        message: SystemWelcomeMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>,
    ) {
        (holder.convertView as TextView).text = message.content
        val row = parentHolder.itemView
        // Visibility is backed by a height set in both branches: zero when hidden, WRAP_CONTENT
        // when shown, so the row's size follows the flag on every bind.
        row.visibility = if (showWelcome) View.VISIBLE else View.GONE
        // The params are assigned back so the view lays out again with the new height; a row with
        // no params yet relies on visibility alone.
        row.layoutParams?.let { lp ->
            lp.height = if (showWelcome) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            row.layoutParams = lp
        }
    }

    /**
     * Returns false, so this provider leaves a tap on the welcome row unhandled.
     */
    override fun onItemClick(
        holder: ViewHolder,
        message: SystemWelcomeMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>,
    ): Boolean = false

    override fun getSummarySpannable(context: Context, message: SystemWelcomeMessage): Spannable =
        SpannableString(message.content)
}
