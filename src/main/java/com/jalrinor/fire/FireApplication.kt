/*
 * Sets up process-wide services once when the app process starts. It first stores the application
 * context in a companion field, for code that has no Context of its own. It then initializes QR
 * scanning, crash reporting, file operations, chat logging, the vendor push trackers and the chat
 * client, in that order.
 */
package com.jalrinor.fire

import ando.file.core.FileOperator
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import com.jalrinor.fire.customerservice.im.HuaweiPushLog
import com.jalrinor.fire.customerservice.im.OppoPushTrace
import com.jalrinor.fire.customerservice.im.XiaomiPushTrace
import com.jalrinor.fire.im.UserRongCloud
import com.tencent.bugly.crashreport.CrashReport
import com.uuzuche.lib_zxing.activity.ZXingLibrary
import io.rong.common.rlog.RLog

class FireApplication : Application(){
    companion object {
        const val TOKEN = ""
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }
    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup; reading the lateinit field before this line throws
        // UninitializedPropertyAccessException.
        context = applicationContext
        ZXingLibrary.initDisplayOpinion(this);
        //异常上报
       val appId = "YOUR_BUGLY_APP_ID"
        CrashReport.initCrashReport(getApplicationContext(), appId, false);
        FileOperator.init(this, false)
        // Only error-level messages from the chat SDK logger are kept.
        RLog.setLogLevel(Log.ERROR)
        XiaomiPushTrace.boot(this, "用户端")
        OppoPushTrace.boot(this, "用户端")
        HuaweiPushLog.onApplicationCreate(this)
        UserRongCloud.init(this)
    }
}
