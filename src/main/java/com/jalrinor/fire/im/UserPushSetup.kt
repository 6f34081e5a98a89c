/*
 * Builds the push configuration from the app's manifest meta-data and hands it to RongPushClient.
 * apply enables each vendor channel whose keys are present and logs the builder through both trace
 * helpers before setting it. installVendorClick only logs where notification taps are received,
 * and it does so once per process.
 */
package com.jalrinor.fire.im

import android.app.Application
import android.content.pm.PackageManager
import com.jalrinor.fire.customerservice.im.OppoPushTrace
import com.jalrinor.fire.customerservice.im.XiaomiPushTrace
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig

/**
 * 用户端厂商推送：按清单 meta-data 启用小米 / OPPO / 华为通道；通知点击走
 * rong://<包名>/conversation/... 链接，由 [OppoPushClickActivity] 打开客服会话。可重复调用。
 */
object UserPushSetup {

    private const val SIDE = "用户端"

    @Volatile
    private var clickInstalled = false

    fun installVendorClick(application: Application) {
        if (clickInstalled) return
        clickInstalled = true
        OppoPushTrace.step(SIDE, "通知点击由 ${OppoPushClickActivity::class.java.name} 接收 包名=${application.packageName}")
    }

    fun apply(application: Application) {
        // Any failure to read the meta-data leaves meta null, so every value() below is empty and
        // no channel is enabled.
        val meta = runCatching {
            application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        }.getOrNull()
        fun value(key: String): String = meta?.get(key)?.toString()?.trim().orEmpty()
        val builder = PushConfig.Builder()
        // "false" in any letter case turns push off, yet an empty builder is still built and set
        // below.
        if (value("RONG_PUSH_ENABLE").equals("false", ignoreCase = true)) {
            XiaomiPushTrace.step(SIDE, "清单关闭了融云推送")
        } else {
            val miId = value("RONG_MI_PUSH_APP_ID")
            val miKey = value("RONG_MI_PUSH_APP_KEY")
            if (miId.isNotEmpty() && miKey.isNotEmpty()) builder.enableMiPush(miId, miKey)
            val oppoKey = value("RONG_OPPO_PUSH_APP_KEY")
            val oppoSecret = value("RONG_OPPO_PUSH_APP_SECRET")
            if (oppoKey.isNotEmpty() && oppoSecret.isNotEmpty()) builder.enableOppoPush(oppoKey, oppoSecret)
            // HW is on when the appid text, after a leading "appid=" is removed, is not blank.
            // "appid=" alone gives "" and false.
            builder.enableHWPush(value("com.huawei.hms.client.appid").removePrefix("appid=").isNotBlank())
        }
        XiaomiPushTrace.configReady(SIDE, builder)
        OppoPushTrace.configReady(SIDE, builder)
        RongPushClient.setPushConfig(builder.build())
    }
}
