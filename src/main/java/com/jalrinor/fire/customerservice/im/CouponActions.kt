/*
 * Process-wide mutable coupon payment settings; onPay stays null until some handler is assigned.
 */
package com.jalrinor.fire.customerservice.im

import android.content.Context
import io.rong.imlib.model.Message

/** 优惠券支付按钮的业务回调与显示开关，由外部注册。 */
object CouponActions {
    /** C 端是否显示支付按钮，默认隐藏。 */
    var showPayButtons: Boolean = false

    var onPay: ((
        context: Context,
        coupon: CouponMessage,
        sourceMessage: Message,
        priceId: Int
    ) -> Unit)? = null
}
