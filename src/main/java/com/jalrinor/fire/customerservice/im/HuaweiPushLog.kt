/*
 * Writes diagnostic lines about push setup under one log tag. At application start it logs the
 * process and device build, the manifest HMS app id, the signing certificate digests, the
 * notification settings and any push-related shared preferences. Then, on devices whose brand or
 * manufacturer contains "huawei", it asks HMS for a token on a background thread through
 * reflection. The other public hooks are meant for push callbacks and only log when the passed
 * type's text looks Huawei-related. Nothing is kept between calls, and every path ends in Log.i or
 * Log.e.
 */
package com.jalrinor.fire.customerservice.im

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.util.Locale

internal object HuaweiPushLog {
    /**
     * Every line from this object uses this tag, so filtering logcat by it shows the whole trace.
     */
    const val TAG = "HwPush"

    /**
     * The app id is read once, logged, then reused for the token request. That request returns
     * early when the id is the "<空>" placeholder.
     */
    fun onApplicationCreate(app: Application) {
        logInfo(
            "进程启动 process=${processName()} brand=${Build.BRAND} " +
                "manufacturer=${Build.MANUFACTURER} model=${Build.MODEL} sdk=${Build.VERSION.SDK_INT} " +
                "display=${Build.DISPLAY}"
        )
        val appId = hmsAppId(app)
        logInfo("清单 HMS AppId=$appId 包名=${app.packageName}")
        logInfo("签名 SHA-256=${signingSha256(app)}")
        logNotificationState(app)
        logPushPrefs(app)
        if (isHuaweiDevice()) {
            requestHmsToken(app, appId)
        } else {
            logInfo("当前不是华为机，跳过 HMS getToken")
        }
    }

    /**
     * A null or blank token is printed as "<空>", so an empty token still leaves a visible line.
     */
    fun onToken(stage: String, type: Any?, token: String?) {
        if (!type.isHuaweiType()) return
        val value = token.orEmpty().ifBlank { "<空>" }
        logInfo("$stage type=$type token=$value")
    }

    fun onState(type: Any?, action: String?, resultCode: Long) {
        if (!type.isHuaweiType()) return
        logInfo("三方状态 type=$type action=$action code=$resultCode")
    }

    /**
     * Either argument can match. For example, type=null with reportedType="HUAWEI" is still
     * logged.
     */
    fun onReport(type: Any?, resultCode: Int, reportedType: Any?, token: String?) {
        if (!type.isHuaweiType() && !reportedType.isHuaweiType()) return
        logInfo(
            "Token上报 type=$type code=$resultCode reported=$reportedType " +
                "token=${token.orEmpty().ifBlank { "<空>" }}"
        )
    }

    fun onMessage(stage: String, type: Any?, detail: String) {
        if (!type.isHuaweiType()) return
        logInfo("$stage type=$type $detail")
    }

    /**
     * Each extra is read inside runCatching, so one bad value prints "<读失败>" instead of aborting
     * the line. Values are cut to 180 characters, and a null value prints as "key=null".
     */
    fun logIntent(where: String, intent: Intent?) {
        if (intent == null) {
            logInfo("$where intent=null")
            return
        }
        val extras = intent.extras
        val detail = if (extras == null || extras.isEmpty) {
            "extras=空"
        } else {
            extras.keySet().joinToString(" | ") { key ->
                val value = runCatching { extras.get(key)?.toString() }
                    .getOrElse { "<读失败>" }
                    ?.take(180)
                "$key=$value"
            }
        }
        logInfo(
            "$where action=${intent.action} data=${intent.data} component=${intent.component} " +
                "flags=${intent.flags} $detail"
        )
    }

    private fun isHuaweiDevice(): Boolean {
        val brand = Build.BRAND.orEmpty()
        val manufacturer = Build.MANUFACTURER.orEmpty()
        return brand.contains("huawei", true) || manufacturer.contains("huawei", true)
    }

    /**
     * The match is a case-insensitive substring test on toString(). A null receiver becomes empty
     * text and never matches; "hw_push" and "HUAWEI" both match.
     */
    private fun Any?.isHuaweiType(): Boolean {
        val text = this?.toString().orEmpty()
        return text.contains("HW", true) || text.contains("HUAWEI", true)
    }

    /**
     * Any lookup failure gives "". A leading "appid=" is then stripped and the rest trimmed, so
     * "appid=12345 " becomes "12345". Blank text turns into the "<空>" placeholder that
     * requestHmsToken checks for.
     */
    private fun hmsAppId(context: Context): String {
        return runCatching {
            val info = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            info.metaData?.get("com.huawei.hms.client.appid")?.toString().orEmpty()
        }.getOrDefault("")
            .removePrefix("appid=")
            .trim()
            .ifBlank { "<空>" }
    }

    /**
     * Each signer is hashed on its own, each byte becomes two uppercase hex digits joined by ":",
     * and signers are joined by "; ". With no signers the result is "<无签名>"; any exception becomes
     * its message text.
     */
    private fun signingSha256(context: Context): String {
        return runCatching {
            val signingInfo = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo
            val signatures = signingInfo?.apkContentsSigners.orEmpty()
            if (signatures.isEmpty()) {
                "<无签名>"
            } else {
                // One MessageDigest serves all signers, because digest() resets it after each
                // call.
                val digest = MessageDigest.getInstance("SHA-256")
                signatures.joinToString("; ") { signature ->
                    digest.digest(signature.toByteArray()).joinToString(":") { byte ->
                        "%02X".format(byte)
                    }
                }
            }
        }.getOrElse { "读取失败 ${it.message}" }
    }

    /**
     * The permission value is the raw int from checkSelfPermission: 0 for granted, -1 for denied.
     * Each channel gets its own line with its id, name and importance.
     */
    private fun logNotificationState(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java)
        val permission = context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
        logInfo(
            "通知总开关 enabled=${manager.areNotificationsEnabled()} " +
                "POST_NOTIFICATIONS=$permission"
        )
        manager.notificationChannels.forEach { channel ->
            logInfo(
                "通知渠道 id=${channel.id} name=${channel.name} " +
                    "importance=${channel.importance}"
            )
        }
    }

    /**
     * A missing or unreadable directory makes listFiles return null, which ends up as an empty
     * list. File names are matched in lowercase, and ".xml" is removed to get the preference name
     * to open.
     */
    private fun logPushPrefs(context: Context) {
        val names = File(context.applicationInfo.dataDir, "shared_prefs")
            .listFiles()
            ?.map { it.name }
            .orEmpty()
        val targets = names.filter { name ->
            val lower = name.lowercase(Locale.ROOT)
            lower.contains("rong") || lower.contains("push") ||
                lower.contains("hms") || lower.contains("huawei")
        }
        if (targets.isEmpty()) {
            logInfo("推送相关 shared_prefs 还没有")
            return
        }
        targets.forEach { fileName ->
            val prefName = fileName.removeSuffix(".xml")
            val all = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).all
            if (all.isEmpty()) {
                logInfo("prefs $prefName 为空")
            } else {
                // Each entry is its own log line, with the value cut to 500 characters.
                all.forEach { (key, value) ->
                    logInfo("prefs $prefName $key=${value?.toString()?.take(500)}")
                }
            }
        }
    }

    private fun requestHmsToken(context: Context, appId: String) {
        // This matches the placeholder from hmsAppId, so a manifest without an app id never starts
        // the thread.
        if (appId == "<空>") {
            logInfo("HMS getToken 跳过，清单里没有 AppId")
            return
        }
        // Calls HmsInstanceId through reflection on a background thread.
        Thread(
            {
                runCatching {
                    // Reflection avoids a compile-time dependency on HMS. If the class is absent,
                    // the ClassNotFoundException is caught below and logged as a failure.
                    val clientClass = Class.forName("com.huawei.hms.aaid.HmsInstanceId")
                    val instance = clientClass.getMethod("getInstance", Context::class.java)
                        .invoke(null, context.applicationContext)
                    val token = clientClass.getMethod(
                        "getToken",
                        String::class.java,
                        String::class.java
                    ).invoke(instance, appId, "HCM") as String?
                    logInfo("HMS getToken 成功 appId=$appId token=${token.orEmpty().ifBlank { "<空>" }}")
                }.getOrElse { error ->
                    val failure = (error as? InvocationTargetException)?.targetException ?: error
                    // Reads an optional no-arg getStatusCode() from the failure.
                    val code = runCatching {
                        // Class.methods also lists inherited public methods. A missing method or
                        // an error while calling it leaves code as null.
                        failure::class.java.methods
                            .firstOrNull { method ->
                                method.name == "getStatusCode" && method.parameterCount == 0
                            }
                            ?.invoke(failure)
                    }.getOrNull()
                    // The logged type and message come from the unwrapped cause when reflection
                    // wrapped it in InvocationTargetException.
                    logError(
                        "HMS getToken 失败 appId=$appId type=${failure::class.java.name} " +
                            "code=$code msg=${failure.message}",
                        failure
                    )
                }
            },
            "hw-push-token"
        ).start()
    }

    private fun processName(): String {
        // Any failure, such as the call being unavailable, yields "?".
        return runCatching { Application.getProcessName() }.getOrDefault("?")
    }

    private fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    private fun logError(message: String, error: Throwable) {
        Log.e(TAG, message, error)
    }

}
