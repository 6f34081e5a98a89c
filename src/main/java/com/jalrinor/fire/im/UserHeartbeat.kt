/*
 * Sends a periodic user check with the stored phone and token and applies the returned user info
 * locally. ping does nothing unless both values are non-blank. Otherwise LoginDao.checkUser
 * replies on a main-looper Handler, and only what == 1 counts as success. On success,
 * applyUserInfo copies identity, identity text and membership end time from user_info into Vip and
 * stores a non-empty oss_url. Parse errors are only logged. INTERVAL_MS is 5 × 60 × 1000 = 300000
 * ms.
 */
package com.jalrinor.fire.im

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alibaba.fastjson.JSON
import com.jalrinor.fire.dao.LoginDao
import com.jalrinor.fire.utils.SPUtils
import com.jalrinor.fire.vip.Vip

/**
 * 会话页存活心跳：请求 /app/user/check_v12，间隔 5 分钟。
 */
object UserHeartbeat {

    const val INTERVAL_MS = 5 * 60 * 1000L

    fun ping(context: Context) {
        // Only the application context is captured by the reply handler, so no Activity is held by
        // the pending request.
        val appCtx = context.applicationContext
        val phone = SPUtils.get(appCtx, "phone", "").toString()
        val token = SPUtils.get(appCtx, "token", "").toString()
        if (phone.isBlank() || token.isBlank()) {
            CsrLog.w("用户心跳 跳过，未登录")
            return
        }
        CsrLog.i("用户心跳 请求 /app/user/check_v12")
        LoginDao.checkUser(phone, token, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    CsrLog.i("用户心跳 成功")
                    applyUserInfo(appCtx, msg.obj as? String)
                } else {
                    CsrLog.e("用户心跳 失败 ${msg.obj}")
                }
            }
        })
    }

    private fun applyUserInfo(context: Context, data: String?) {
        if (data.isNullOrBlank()) return
        try {
            val root = JSON.parseObject(data)
            // A reply without user_info leaves Vip and the stored oss_url unchanged.
            if (!root.containsKey("user_info")) return
            val info = root.getJSONObject("user_info")
            Vip.setUserStatus(info.getInteger("identity"))
            Vip.setVipName(info.getString("identity_text"))
            Vip.setVipTime(info.getString("membership_end_time"))
            // A missing or empty oss_url keeps whatever value was stored before.
            info.getString("oss_url")?.takeUnless { it.isEmpty() }?.let { ossUrl ->
                SPUtils.put(context, "oss_url", ossUrl)
            }
        } catch (e: Exception) {
            CsrLog.e("用户心跳 解析用户信息失败 ${e.message}", e)
        }
    }
}
