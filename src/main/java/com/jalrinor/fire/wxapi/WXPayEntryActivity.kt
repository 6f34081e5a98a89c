/*
 * Receives WeChat Pay results: IWXAPI.handleIntent routes each incoming intent to onReq or onResp.
 * onResp hands pay responses to CouponPay and posts an EventBus message on success. Each callback,
 * and each intent the SDK rejects, ends in finish().
 */
package com.jalrinor.fire.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalrinor.fire.events.EventMessage
import com.jalrinor.fire.im.CouponPay
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 微信支付结果页（微信 SDK 约定的 包名.wxapi.WXPayEntryActivity）：把结果交给优惠券支付；
 * 支付成功时发会员变更事件 459，供会员与价格卡片的购买刷新。
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, null)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this result, not the first one.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Responses of any other type skip both steps and only close the page.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            CouponPay.onWechatResult(resp.errCode)
            // CouponPay receives every pay code, cancels and failures too; the event is posted
            // only for ERR_OK.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(EventMessage(459, ""))
            }
        }
        finish()
    }
}
