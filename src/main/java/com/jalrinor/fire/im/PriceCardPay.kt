/*
 * Shows a dialog with the card's title and price that offers two payment methods, creates an order
 * for the chosen one, and launches the matching payment SDK. The chosen index becomes payWay,
 * which is sent to VipDao.createOrder and also picks the launcher in the order callback. The
 * WeChat path builds a PayReq from pay_info.wx. The Alipay path runs PayTask.payV2 on a background
 * thread and posts the result to a main-looper handler that only logs it. Missing pay parameters,
 * or a non-Activity context on the Alipay path, end in a toast instead of a payment.
 */
package com.jalrinor.fire.im

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.customerservice.im.PriceCardPayload
import com.jalrinor.fire.dao.VipDao
import com.jalrinor.fire.listener.Future
import com.jalrinor.fire.model.vip.VipObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 价格卡片点击后的下单与拉起支付。
 */
internal object PriceCardPay {

    fun show(context: Context, payload: PriceCardPayload) {
        AlertDialog.Builder(context)
            .setTitle("${payload.title}  ¥${payload.price}")
            .setItems(arrayOf("微信支付", "支付宝")) { _, which ->
                // 0 = 微信支付，1 = 支付宝
                val payWay = if (which == 0) 0 else 1
                CsrLog.i("价格卡片下单 packageId=${payload.packageId} payWay=$payWay")
                // The same payWay decides both what the server is asked for and which launcher
                // reads the returned pay_info, so the two must stay in step.
                VipDao.createOrder(payload.packageId, payWay, object : Future<VipObject> {
                    override fun onSuccess(vipObject: VipObject) {
                        if (payWay == 0) {
                            payWechat(context, vipObject)
                        } else {
                            payAlipay(context, vipObject)
                        }
                    }

                    override fun onError(e: Exception) {
                        CsrLog.e("价格卡片下单失败 ${e.message}", e)
                        // A null exception message falls back to a fixed text, so the toast is
                        // never empty.
                        Toasts.showShort(e.message ?: "支付接口待对接")
                    }
                })
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun payWechat(context: Context, vipObject: VipObject) {
        val wx = vipObject.pay_info?.wx
        if (wx == null) {
            Toasts.showShort("微信支付参数待对接")
            return
        }
        // The API is created without an app id and is registered with the order's appId before
        // sendReq.
        val api = WXAPIFactory.createWXAPI(context, null)
        api.registerApp(wx.appId)
        val req = PayReq().apply {
            appId = wx.appId
            partnerId = wx.partnerId
            prepayId = wx.prepayId
            packageValue = "Sign=WXPay"
            nonceStr = wx.nonceStr
            timeStamp = wx.timeStamp
            sign = wx.sign
        }
        api.sendReq(req)
    }

    private fun payAlipay(context: Context, vipObject: VipObject) {
        val orderInfo = vipObject.pay_info?.alipay
        // PayTask needs an Activity, so any other context type ends at the toast below.
        val activity = context as? Activity
        if (orderInfo.isNullOrBlank() || activity == null) {
            Toasts.showShort("支付宝参数待对接")
            return
        }
        // Returning true marks the message handled; the payV2 result is only logged and never
        // changes app state here.
        val handler = Handler(Looper.getMainLooper()) { msg ->
            CsrLog.i("支付宝支付回调 ${msg.obj}")
            true
        }
        Thread({
            // payV2 blocks until the SDK returns, which is why it runs on the named worker thread
            // rather than the caller's thread.
            val result = PayTask(activity).payV2(orderInfo, true)
            val m = Message.obtain().apply { obj = result }
            handler.sendMessage(m)
        }, "csr-alipay").start()
    }
}
