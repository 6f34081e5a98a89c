/*
 * Renders PriceCardMessage items in the RongCloud IM message list and passes taps to the callback
 * stored in PriceCardActions. The kit checks isMessageViewType to choose this provider and calls
 * onCreateMessageContentViewHolder to inflate the card. It then calls bindMessageContentViewHolder
 * to fill in the text and attach a row click listener. getSummarySpannable supplies the
 * conversation preview.
 */
package com.jalrinor.fire.customerservice.im

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 价格卡片消息项渲染器。
 */
class PriceCardItemProvider : BaseMessageItemProvider<PriceCardMessage>() {

    init {
        // The card is drawn without the kit's content bubble but still shows read state.
        mConfig.showContentBubble = false
        mConfig.showReadState = true
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.csr_item_price_card, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        message: PriceCardMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        holder.setText(R.id.csr_price_card_title, message.title.ifBlank { "会员套餐" })
        holder.setText(R.id.csr_price_card_price, "\u00A5${message.price}")
        holder.setText(
            R.id.csr_price_card_origin,
            if (message.originPrice.isNullOrBlank()) "" else "原价 \u00A5${message.originPrice}"
        )
        // When no callback is registered, this row listener shows a toast rather than ignoring the
        // tap.
        holder.getConvertView().setOnClickListener { v ->
            val cb = PriceCardActions.onClick
            if (cb != null) {
                cb.invoke(v.context, message.toPayload())
            } else {
                Toast.makeText(v.context, "支付接口待对接", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onItemClick(
        holder: ViewHolder,
        message: PriceCardMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        // This path does nothing when the callback is null, and it returns true either way.
        PriceCardActions.onClick?.invoke(holder.getContext(), message.toPayload())
        return true
    }

    override fun isMessageViewType(content: MessageContent): Boolean {
        return content is PriceCardMessage
    }

    /** 会话列表预览摘要。 */
    override fun getSummarySpannable(context: Context, message: PriceCardMessage): Spannable {
        return SpannableString("[价格卡片] " + message.title)
    }
}
