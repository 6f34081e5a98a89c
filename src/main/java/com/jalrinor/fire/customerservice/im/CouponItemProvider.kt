/*
 * Renders coupon messages in the chat list as a card with no content bubble. Each bind works out
 * the message id, asks CouponReactionSync for the message's state and reads the payment state back
 * by that id. It then fills the title, remarks and prices through CouponContent helpers. The
 * payment state decides both whether the pay buttons show and which of two full styles
 * applyPaidStyle applies. Pay taps go to CouponActions.onPay with the coupon, the underlying
 * message and a pay type.
 */
package com.jalrinor.fire.customerservice.im

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 优惠券消息气泡。
 */
class CouponItemProvider : BaseMessageItemProvider<CouponMessage>() {

    /**
     * Turns off the default content bubble, since the card sets its own backgrounds, and keeps
     * read state shown.
     */
    init {
        mConfig.showContentBubble = false
        mConfig.showReadState = true
    }

    override fun isMessageViewType(content: MessageContent): Boolean =
        content is CouponMessage

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.csr_item_coupon, parent, false)
        // The card and the envelope both clip their children to their outline, so content stays
        // inside the shaped backgrounds.
        view.clipToOutline = true
        view.findViewById<View>(R.id.csr_coupon_envelope).clipToOutline = true
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        message: CouponMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>,
    ) {
        // Prefers the UiMessage id and falls back to the inner message's id. Both are trimmed, so
        // an id of " " falls through, and the result is empty when neither id is set.
        val imId = uiMessage.uId?.trim().orEmpty().ifEmpty { uiMessage.message?.uId?.trim().orEmpty() }

        // The state is requested before it is read, and it is read by the id derived above rather
        // than from the message itself.
        CouponReactionSync.request(uiMessage.message)
        val paymentState = CouponReactionSync.state(imId)

        holder.setText(
            R.id.csr_coupon_title,
            message.title.ifBlank { CouponContent.TITLE_MEMBER },
        )
        holder.setText(R.id.csr_coupon_remarks, message.remarks)
        holder.setText(R.id.csr_coupon_price, "¥ " + CouponContent.formatMoney(message.priceDiscount))

        val originView = holder.getView<TextView>(R.id.csr_coupon_origin)
        // OR-ing the strike-through flag leaves it unchanged when it is already set, so rebinding
        // a recycled view is harmless.
        originView.paintFlags = originView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        if (CouponContent.showsOriginPrice(message.priceOrigin)) {
            originView.visibility = View.VISIBLE
            originView.text = "原价 ¥" + CouponContent.formatMoney(message.priceOrigin)
        } else {
            originView.text = ""
            // INVISIBLE rather than GONE keeps the origin line's space, so the card keeps the same
            // size whether or not an origin price is shown.
            originView.visibility = View.INVISIBLE
        }

        val actionsLayout = holder.getView<View>(R.id.csr_coupon_actions)
        val remarksView = holder.getView<TextView>(R.id.csr_coupon_remarks)
        remarksView.setTextColor(Color.WHITE)

        // Only PAID gets the paid style. The buttons need the CouponActions.showPayButtons switch
        // and a state of exactly UNPAID, so any other state hides them but keeps the unpaid look.
        val isPaid = paymentState == CouponReactionSync.PayState.PAID
        val showButtons = !isPaid && CouponActions.showPayButtons && paymentState == CouponReactionSync.PayState.UNPAID
        actionsLayout.visibility = if (showButtons) View.VISIBLE else View.GONE

        applyPaidStyle(holder, isPaid)

        // Captures this bind's message and id. The click listeners below are replaced on every
        // bind, so a recycled holder pays for the message it currently shows.
        fun pay(payType: Int) {
            val im = uiMessage.message
            // With no id or no underlying message, the tap only shows a short toast. A null onPay
            // also makes the tap do nothing.
            if (imId.isEmpty() || im == null) {
                Toast.makeText(holder.context, "消息还在发送", Toast.LENGTH_SHORT).show()
                return
            }
            CouponActions.onPay?.invoke(holder.context, message, im, payType)
        }

        // The Alipay button passes PAY_ALIPAY (1) and the WeChat button passes PAY_WECHAT (0).
        holder.getView<View>(R.id.csr_coupon_alipay).setOnClickListener { pay(PAY_ALIPAY) }
        holder.getView<View>(R.id.csr_coupon_wechat).setOnClickListener { pay(PAY_WECHAT) }
    }

    /**
     * Always returns true and does nothing else with the tap.
     */
    override fun onItemClick(
        holder: ViewHolder,
        message: CouponMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>,
    ): Boolean = true

    /**
     * Every coupon gets this fixed summary label, whatever its content.
     */
    override fun getSummarySpannable(context: Context, message: CouponMessage): Spannable =
        SpannableString("[优惠券]")

    /**
     * Both branches set every drawable and every color, so a recycled holder never keeps the other
     * state's look.
     */
    private fun applyPaidStyle(holder: ViewHolder, isPaid: Boolean) {
        val root = holder.getView<View>(R.id.csr_coupon_root)
        val envelope = holder.getView<View>(R.id.csr_coupon_envelope)
        val banner = holder.getView<ImageView>(R.id.csr_coupon_banner)
        val ring = holder.getView<ImageView>(R.id.csr_coupon_ring)
        val mark = holder.getView<ImageView>(R.id.csr_coupon_mark)
        val title = holder.getView<TextView>(R.id.csr_coupon_title)
        val price = holder.getView<TextView>(R.id.csr_coupon_price)
        val origin = holder.getView<TextView>(R.id.csr_coupon_origin)

        if (isPaid) {
            root.setBackgroundResource(R.drawable.csr_coupon_card_bg_paid)
            envelope.setBackgroundResource(R.drawable.csr_coupon_envelope_bg_paid)
            envelope.foreground =
                ContextCompat.getDrawable(holder.context, R.drawable.csr_coupon_envelope_stroke_paid)
            banner.setImageResource(R.drawable.csr_coupon_slice_banner_paid)
            ring.setImageResource(R.drawable.csr_coupon_slice_ring_paid)
            mark.setImageResource(R.drawable.csr_coupon_slice_mark_paid)
            title.setTextColor(PAID_TITLE)
            price.setTextColor(PAID_PRICE)
            origin.setTextColor(PAID_ORIGIN)
        } else {
            root.setBackgroundResource(R.drawable.csr_coupon_card_bg)
            envelope.setBackgroundResource(R.drawable.csr_coupon_envelope_bg)
            envelope.foreground =
                ContextCompat.getDrawable(holder.context, R.drawable.csr_coupon_envelope_stroke)
            banner.setImageResource(R.drawable.csr_coupon_slice_banner)
            ring.setImageResource(R.drawable.csr_coupon_slice_ring)
            mark.setImageResource(R.drawable.csr_coupon_slice_mark)
            title.setTextColor(UNPAID_TITLE)
            price.setTextColor(UNPAID_PRICE)
            origin.setTextColor(UNPAID_ORIGIN)
        }
    }

    private companion object {
        @Deprecated("宿主 Kotlin 用 paySelector + [PayState]")
        const val PAY_ALIPAY = 1

        @Deprecated("宿主 Kotlin 用 paySelector + [PayState]")
        const val PAY_WECHAT = 0

        /**
         * These hex ARGB literals exceed Int's range and are typed as Long, so toInt is needed.
         */
        val PAID_TITLE = 0xFF999EA3.toInt()
        val PAID_PRICE = 0xFF999EA3.toInt()
        val PAID_ORIGIN = 0xFFD0D1D3.toInt()

        val UNPAID_TITLE = 0xFF191919.toInt()
        val UNPAID_PRICE = 0xFF191919.toInt()
        val UNPAID_ORIGIN = 0xFFB2B2B2.toInt()
    }
}
