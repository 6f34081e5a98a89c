/*
 * Starts payment for a coupon sent in a chat message. It finds the hosting Activity, posts the
 * order number, message uid and pay way to the server behind a progress dialog the user cannot
 * cancel, then hands the returned pay info to WeChat or Alipay. The Rong message being paid sits
 * in pendingMessage, a single shared slot: start fills it, and a WeChat cancel or failure or a
 * failed Alipay result empties it. A successful payment or a return to the conversation has
 * CouponReactionSync recheck the message. WeChat reports back later through onWechatResult, so
 * nothing happens there unless start ran first.
 */
package com.jalrinor.fire.im

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.ContextWrapper
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.customerservice.im.CouponMessage
import com.jalrinor.fire.customerservice.im.CouponReactionSync
import com.jalrinor.fire.customerservice.im.CsrLog
import com.jalrinor.fire.model.vip.VipObject
import com.jalrinor.fire.network.OkHttpUtils
import com.jalrinor.fire.network.ServerHost
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.rong.imlib.model.Message
import kotlin.jvm.JvmStatic
import okhttp3.Call
import okhttp3.Response

object CouponPay {
    private const val PATH = "/csr/coupon/pay"
    private const val WECHAT = 0
    private const val ALIPAY = 1

    /**
     * Only one payment is tracked at a time, so a second start replaces the message from the
     * first.
     */
    private var pendingMessage: Message? = null

    fun start(context: Context, message: CouponMessage, rongMessage: Message, payWay: Int) {
        // The dialog and both payment SDKs need an Activity, so a context that does not unwrap to
        // one stops the payment here.
        val activity = findActivity(context)
        if (activity == null) {
            Toasts.showShort("当前页面不能发起支付")
            return
        }
        val orderNumber = message.orderNumber.trim()
        val messageUid = rongMessage.uId?.trim().orEmpty()
        // A blank order number or message uid returns before pendingMessage is written, so any
        // earlier pending message is kept.
        if (orderNumber.isEmpty() || messageUid.isEmpty()) {
            Toasts.showShort("优惠券信息不完整")
            return
        }
        // Set before the request, so the message stays pending even if the request fails, and
        // onConversationResume will still recheck it.
        pendingMessage = rongMessage

        val dialog = ProgressDialog(activity)
        dialog.setMessage("加载中")
        dialog.setCancelable(false)
        dialog.show()

        val params = JSONObject()
        params.put("o_number", orderNumber)
        params.put("message_uid", messageUid)
        params.put("pay_way", payWay)
        CsrLog.i("支付优惠券 订单=$orderNumber 方式=$payWay 消息=$messageUid")

        OkHttpUtils.postAsyn(ServerHost.url("https://pay-service.example$PATH"), params, object : OkHttpUtils.Callback<Any>() {
            override fun onError(call: Call, e: Exception?) {
                dismiss(dialog)
                CsrLog.e("支付优惠券失败 ${e?.message}", e)
                Toasts.showShort(e?.message.takeUnless { it.isNullOrBlank() } ?: "支付失败")
            }

            override fun onResponse(payload: Any?, response: Response) {
                dismiss(dialog)
                // A JSONObject is used as is, null becomes an empty object, and anything else is
                // parsed from its string form, falling back to an empty object. VipObject.fill
                // therefore always gets an object, and missing pay info surfaces as the
                // missing-parameter toast in payWechat or payAlipay.
                val json = when (payload) {
                    is JSONObject -> payload
                    null -> JSONObject()
                    else -> runCatching { JSONObject.parseObject(payload.toString()) }.getOrNull() ?: JSONObject()
                }
                val vip = VipObject.fill(json)
                // A pay way other than WECHAT or ALIPAY still goes to the server, then only shows
                // a toast, and pendingMessage stays set.
                when (payWay) {
                    WECHAT -> payWechat(activity, vip)
                    ALIPAY -> payAlipay(activity, vip)
                    else -> Toasts.showShort("不支持的支付方式")
                }
            }
        }, false)
    }

    @JvmStatic
    fun onWechatResult(errCode: Int) {
        val message = pendingMessage ?: return
        when (errCode) {
            // On success the message is rechecked but kept in pendingMessage, so a later
            // onConversationResume rechecks it again.
            BaseResp.ErrCode.ERR_OK -> {
                Toasts.showShort("支付成功")
                CouponReactionSync.recheck(message)
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                pendingMessage = null
                Toasts.showShort("已取消支付")
            }

            else -> {
                pendingMessage = null
                Toasts.showShort("支付失败")
            }
        }
    }

    /**
     * 回到会话时补核优惠券状态。
     */
    fun onConversationResume(targetId: String?) {
        // Unpaid coupons for the conversation are rechecked on every resume; the pending message
        // is also rechecked, but only when it belongs to this targetId.
        CouponReactionSync.recheckUnpaid(targetId)
        val pending = pendingMessage ?: return
        if (pending.targetId == targetId) {
            CouponReactionSync.recheck(pending)
        }
    }

    private fun payWechat(activity: Activity, order: VipObject) {
        val wx = order.pay_info?.wx
        // Only appId and prepayId are checked; the other fields go into the request as they are.
        if (wx == null || wx.appId.isNullOrBlank() || wx.prepayId.isNullOrBlank()) {
            CsrLog.w("微信支付参数缺失")
            Toasts.showShort("没有拿到微信支付参数")
            return
        }
        val api = WXAPIFactory.createWXAPI(activity, null)
        api.registerApp(wx.appId)
        val request = PayReq()
        request.appId = wx.appId
        request.partnerId = wx.partnerId
        request.prepayId = wx.prepayId
        request.packageValue = "Sign=WXPay"
        request.nonceStr = wx.nonceStr
        request.timeStamp = wx.timeStamp
        request.sign = wx.sign
        // A false return is shown as WeChat not being installed; otherwise the outcome arrives
        // later through onWechatResult.
        val sent = api.sendReq(request)
        CsrLog.i("微信支付已唤起 成功=$sent")
        if (!sent) {
            Toasts.showShort("请先安装微信")
        }
    }

    private fun payAlipay(activity: Activity, order: VipObject) {
        val info = order.pay_info?.alipay
        if (info.isNullOrBlank()) {
            CsrLog.w("支付宝支付参数缺失")
            Toasts.showShort("没有拿到支付宝支付参数")
            return
        }
        // Read once, before the thread starts.
        val message = pendingMessage
        Thread({
            // payV2 blocks until the Alipay flow ends, so it runs on its own thread and posts its
            // outcome back with runOnUiThread.
            val result = PayTask(activity).payV2(info, true)
            val status = result?.get("resultStatus")
            CsrLog.i("支付宝支付回调 $result")
            activity.runOnUiThread {
                if (status == "9000") {
                    Toasts.showShort("支付成功")
                    // Uses the message held when this payment began, so a newer start or a
                    // WeChat result in between does not change what is rechecked.
                    CouponReactionSync.recheck(message)
                } else {
                    // Any status other than "9000", including null when there is no result, clears
                    // the pending message and shows the memo or a fallback text.
                    pendingMessage = null
                    val memo = result?.get("memo")
                    Toasts.showShort(if (memo.isNullOrBlank()) "支付未完成" else memo)
                }
            }
        }, "coupon-alipay").start()
    }

    private fun findActivity(context: Context): Activity? {
        var current = context
        // Unwraps baseContext one level at a time, so a theme wrapper around an Activity yields
        // that Activity; the loop stops at the first context that is not a ContextWrapper.
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }

    private fun dismiss(dialog: ProgressDialog) {
        // Wrapped in runCatching so that dismissing after the Activity has gone cannot throw out
        // of the network callback.
        runCatching {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
