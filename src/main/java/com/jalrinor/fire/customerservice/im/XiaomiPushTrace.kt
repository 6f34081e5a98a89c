/*
 * Writes a diagnostic trace of the Xiaomi push path to logcat under one tag. boot dumps process,
 * notification, manifest, signing, Rong cache, regId and push prefs state in a fixed order. The
 * per-event methods (message, token, state, tokenError, report) are called from push callbacks and
 * drop events whose PushType is not XIAOMI. Each reader is wrapped in runCatching, so a failing
 * step is logged and the next one still runs. All output goes through step, raw, i and e, which
 * put MARK and the caller's side string in front of each line.
 */
package com.jalrinor.fire.customerservice.im

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import io.rong.common.rlog.RLog
import io.rong.imlib.RongCoreClient
import io.rong.push.PushType
import io.rong.push.TokenBean
import io.rong.push.common.PushCacheHelper
import io.rong.push.notification.PushNotificationMessage
import io.rong.push.pushconfig.PushConfig
import java.io.File
import java.security.MessageDigest
import kotlin.jvm.JvmStatic

/**
 * 小米推送链路诊断，统一使用同一个 tag：`adb logcat -v time -s MiPush`
 *
 * 每一步失败只记录并继续。
 */
object XiaomiPushTrace {
    /** 小米专用日志标签。 */
    const val TAG = "MiPush"

    /**
     * Prefix on every line, followed by the caller-supplied side, so the trace can be filtered
     * within the shared tag.
     */
    private const val MARK = "推送链路"

    /** 打印进程、通知、清单、签名、缓存、regId 和推送 prefs。 */
    @JvmStatic
    fun boot(context: Context, side: String) {
        // 6 为融云日志的 V 级别
        runCatching { RLog.setLogLevel(6) }
            .onFailure { e("$MARK $side 打开融云详细日志失败", it) }

        // Application.getProcessName exists only from API 28, so older releases log the package
        // name for every process.
        val process = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            context.packageName
        }
        val xiaomiFamily = isXiaomiFamily()
        step(
            side,
            "进程启动 process=$process 包名=${context.packageName} 品牌=${Build.BRAND} 厂商=${Build.MANUFACTURER} 型号=${Build.MODEL} 系统=${Build.VERSION.SDK_INT} 是否小米系=$xiaomiFamily 融云日志级别=V 内部链路看 tag RongLog-Push"
        )
        // Each helper catches its own failures, so this order only decides the order of lines in
        // the log.
        logNotifications(context, side)
        logManifest(context, side)
        logSigning(context, side)
        logCache(context, side, "启动")
        readRegId(context, side, "启动")
        logPushPrefs(context, side)
    }

    /** 通过反射读取小米 SDK 的 RegId 和区域。 */
    fun readRegId(context: Context, side: String, stage: String) {
        // Reflection keeps this working without a compile-time dependency on the Xiaomi SDK; a
        // missing class or method throws and lands in onFailure.
        runCatching {
            val clazz = Class.forName("com.xiaomi.mipush.sdk.MiPushClient")
            // The Boolean cast throws if the call returns null; that is also caught and logged as
            // a step.
            val useMiui = clazz.getMethod("shouldUseMIUIPush", Context::class.java)
                .invoke(null, context) as Boolean
            val regId = clazz.getMethod("getRegId", Context::class.java)
                .invoke(null, context) as String?
            val region = clazz.getMethod("getAppRegion", Context::class.java)
                .invoke(null, context) as String?
            step(side, "$stage 小米SDK shouldUseMIUIPush=$useMiui region=${region.orEmpty().ifBlank { "空" }} regId=${regId.orEmpty().ifBlank { "空" }}")
        }.onFailure {
            // Failures here are logged as an info step with only the exception name and message,
            // not a stack trace.
            step(side, "$stage 读小米 regId 失败 ${it.javaClass.simpleName} ${it.message}")
        }
    }

    /** 打印入口意图。 */
    fun logIntent(side: String, where: String, intent: Intent?) {
        step(side, "$where ${describeIntent(intent)}")
    }

    /** 打印一条文字步骤。 */
    fun step(side: String, detail: String) {
        i("$MARK $side $detail")
    }

    /** 打印融云收到的推送。 */
    fun message(side: String, stage: String, type: PushType?, message: PushNotificationMessage?) {
        // Non-Xiaomi events are dropped silently, so other channels produce no lines.
        if (!isXiaomi(type)) return
        step(side, "$stage ${describeMessage(type, message)}")
    }

    /** 打印小米通道的 token。 */
    fun token(side: String, stage: String, type: PushType?, value: String?) {
        if (!isXiaomi(type)) return
        step(side, "$stage ${describeToken(type, value)}")
    }

    /** 用缓存的 token 判断融云是否会跳过上报。 */
    fun compareCachedToken(context: Context, side: String, fresh: String?) {
        // Skip is predicted only when all three checks pass. For example, a fresh token equal to
        // the cached Xiaomi token, a reported SDK version equal to the current one and every
        // cached bean marked isReport give skip=true. A null or blank fresh token always gives
        // false.
        runCatching {
            val cache = PushCacheHelper.getInstance()
            val tokens = cache.getToken(context).orEmpty()
            val cached = tokens.firstOrNull { it.type == PushType.XIAOMI }
            val reported = cache.getReportedPushSdkVersion(context).orEmpty()
            // A failed version read yields an empty string; since reported must be non-empty,
            // sameSdk is then false.
            val sdk = runCatching { RongCoreClient.getVersion() }.getOrDefault("")
            val sameToken = !fresh.isNullOrBlank() && fresh == cached?.token
            val sameSdk = reported.isNotEmpty() && reported == sdk
            // Checks every cached bean, not only the Xiaomi one; an empty list counts as not all
            // reported.
            val allReported = tokens.isNotEmpty() && tokens.all { it.isReport }
            val skip = sameToken && sameSdk && allReported
            step(
                side,
                "小米 token 对比 与缓存相同=$sameToken 缓存isReport=${cached?.isReport} SDK版本相同=$sameSdk 预计跳过上报=$skip"
            )
        }.onFailure {
            e("$MARK $side 对比缓存 token 失败", it)
        }
    }

    /** 打印厂商状态返回码。 */
    fun state(side: String, type: PushType?, action: String?, resultCode: Long) {
        if (!isXiaomi(type)) return
        step(side, "厂商状态 action=${action ?: "空"} code=$resultCode ${channel(type)}")
    }

    /** 打印融云取 token 失败的错误码。 */
    fun tokenError(side: String, type: PushType?, code: Long, info: String?) {
        if (!isXiaomi(type)) return
        step(side, "取 Token 失败 code=$code 说明=${info ?: "无"} ${channel(type)}")
    }

    /** 打印本地 token 列表。 */
    fun tokens(side: String, stage: String, beans: List<TokenBean>?) {
        // Null and empty lists both produce a single line.
        if (beans.isNullOrEmpty()) {
            step(side, "$stage 列表空")
            return
        }
        for (bean in beans) {
            step(side, "$stage ${describeToken(bean.type, bean.token)} isReport=${bean.isReport}")
        }
    }

    /** 打印 token 上报结果。 */
    fun report(side: String, type: PushType?, resultCode: Int, reportedType: PushType?, token: String?, message: String?, extra: Map<String, String>?) {
        // Logged when either the requesting type or the type the server reports back is Xiaomi.
        if (!isXiaomi(type) && !isXiaomi(reportedType)) return
        step(
            side,
            "Token 上报结果 ${describeToken(type, token)} code=$resultCode 服务端通道=${reportedType?.name}/${reportedType?.getName()} 说明=${message ?: "无"} 附加=${extra ?: "无"}"
        )
    }

    /** 打印推送配置初始化完成后的真实配置。 */
    fun configReady(side: String, builder: PushConfig.Builder?) {
        if (builder == null) {
            step(side, "推送配置初始化完成 builder=空")
            return
        }
        // The caller's builder is built here only to read the resulting config; a build failure is
        // logged as a step.
        runCatching { builder.build() }
            .onSuccess { config ->
                val enabled = config.enabledPushTypes.orEmpty()
                val names = enabled.joinToString("|") { "${it.name}/${it.getName()}" }.ifBlank { "无" }
                // Only whether the key is non-blank and its length are printed, not the key
                // itself.
                val key = config.miAppKey.orEmpty()
                step(
                    side,
                    "推送配置完成 已启用=$names 含小米=${PushType.XIAOMI in enabled} 小米AppId=${config.miAppId.orEmpty().ifBlank { "空" }} 小米AppKey非空=${key.isNotBlank()} 长度=${key.length}"
                )
            }
            .onFailure {
                step(side, "推送配置 build 失败 ${it.javaClass.simpleName} ${it.message}")
            }
    }

    /** 打印融云内部缓存，便于确认 token 为什么跳过上报。 */
    fun logCache(context: Context, side: String, stage: String) {
        runCatching {
            val cache = PushCacheHelper.getInstance()
            val reportedSdk = cache.getReportedPushSdkVersion(context).orEmpty()
            // Unlike compareCachedToken, a failed read shows a marker string here, so "版本相同" is
            // normally false after a failure.
            val sdk = runCatching { RongCoreClient.getVersion() }.getOrDefault("读取失败")
            val configType = runCatching { cache.getConfigPushType(context) }.getOrNull()
            val configDone = runCatching { cache.isConfigDone(context) }.getOrNull()
            step(
                side,
                "缓存[$stage] 已完成配置=$configDone 配置通道=${configType?.name}/${configType?.getName()} 启用通道=${cache.getCachedEnablePushTypes(context).orEmpty().ifBlank { "空" }} 注册类型=${cache.getRegisterType(context).orEmpty().ifBlank { "空" }} Token服务器=${cache.getTokenServer(context).orEmpty().ifBlank { "空" }} 已上报SDK=$reportedSdk 当前SDK=$sdk 版本相同=${reportedSdk == sdk} 设备号长度=${cache.getCachedDeviceId(context)?.length ?: 0}"
            )
            // let returns the Unit from step, which is non-null, so the elvis branch runs only
            // when getPushConfig returns null or throws.
            runCatching { cache.getPushConfig(context) }.getOrNull()?.let {
                val key = it.miAppKey.orEmpty()
                step(side, "缓存[$stage] 已存配置 小米AppId=${it.miAppId.orEmpty().ifBlank { "空" }} 小米AppKey非空=${key.isNotBlank()} 启用=${it.enabledPushTypes?.joinToString("|") { type -> type.name } ?: "空"}")
            } ?: step(side, "缓存[$stage] 还没有 PushConfig")
            val tokens = cache.getToken(context)
            if (tokens.isNullOrEmpty()) {
                step(side, "缓存[$stage] token 列表空。相同 token 且 SDK 版本未变时，融云会跳过上报")
            } else {
                tokens(side, "缓存[$stage]", tokens)
                step(side, "缓存[$stage] 若小米 token 与本次相同且 SDK 版本相同，融云会跳过上报")
            }
            // The stored token info can be long, so raw splits it into chunks.
            cache.getCachedTokenInfo(context)?.takeIf { it.isNotBlank() }
                ?.let { raw(side, "缓存[$stage] token原文", it) }
        }.onFailure {
            e("$MARK $side 缓存[$stage] 读取失败", it)
        }
    }

    /**
     * Extras keys are sorted so the same intent always prints in the same order. extra prints "无"
     * for an absent key and "空" for a present but blank value.
     */
    fun describeIntent(intent: Intent?): String {
        if (intent == null) return "Intent=空"
        val keys = intent.extras?.keySet()?.sorted()?.joinToString(",") ?: "无"
        return "action=${intent.action ?: "无"} data=${intent.dataString ?: "无"} component=${intent.component?.className ?: "无"} targetId=${extra(intent, "targetId")} push_targetId=${extra(intent, "push_targetId")} 会话类型=${extra(intent, "ConversationType")} push_conversationType=${extra(intent, "push_conversationType")} messageId=${extra(intent, "messageId")} options非空=${!intent.getStringExtra("options").isNullOrBlank()} extras键=$keys"
    }

    private fun describeMessage(type: PushType?, message: PushNotificationMessage?): String {
        if (message == null) return "${channel(type)}消息=空"
        // Long push text is cut to 60 characters plus an ellipsis; a 75-character body prints its
        // first 60.
        val text = message.pushContent.orEmpty().let { if (it.length > 60) it.take(60) + "…" else it }
        return "${channel(type)}会话=${message.conversationType} 目标=${message.targetId ?: "空"} 发送者=${message.senderId ?: "空"}/${message.senderName ?: "空"} 标题=${message.pushTitle ?: "空"} 正文=$text 对象=${message.objectName ?: "空"} pushId=${message.pushId ?: "空"} 通知Id=${message.notificationId ?: "空"} 小米channel=${message.channelIdMi ?: "空"} 来源=${message.sourceType} voip=${message.voip} pid=${message.pid ?: "空"} intent=${message.intent ?: "空"} 附加长度=${message.pushData?.length ?: 0}/${message.extra?.length ?: 0}"
    }

    /**
     * Xiaomi tokens are printed in full. Other channels show only the first 8 and last 4
     * characters plus the length; a 30-character token prints as 8 chars, "…", 4 chars, length 30.
     */
    private fun describeToken(type: PushType?, value: String?): String {
        val token = if (value.isNullOrBlank()) {
            "token=空"
        } else if (type == PushType.XIAOMI) {
            "token=$value 长度=${value.length}"
        } else {
            "token=${value.take(8)}…${value.takeLast(4)} 长度=${value.length}"
        }
        return "${channel(type)}$token"
    }

    private fun isXiaomi(type: PushType?) = type == PushType.XIAOMI

    /**
     * The trailing space lets callers append the next field directly.
     */
    private fun channel(type: PushType?) = "${if (type == PushType.XIAOMI) "小米 " else ""}通道=${type?.name ?: "空"}/${type?.getName() ?: "空"} "

    /**
     * Uses the untyped Bundle.get so any extra type prints via toString.
     */
    private fun extra(intent: Intent, key: String): String = intent.extras?.get(key)?.toString()?.ifBlank { "空" } ?: "无"

    private fun logNotifications(context: Context, side: String) {
        runCatching {
            val manager = context.getSystemService(NotificationManager::class.java)
            val enabled = manager.areNotificationsEnabled()
            // POST_NOTIFICATIONS is a runtime permission only from API 33; below that it is
            // reported as granted.
            val postGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
            step(side, "通知权限 总开关=$enabled POST_NOTIFICATIONS=$postGranted importance=${manager.importance}")
            val channels = manager.notificationChannels.orEmpty()
            if (channels.isEmpty()) {
                step(side, "通知通道 还没有创建")
                return@runCatching
            }
            // At most 20 channels are logged, to bound output.
            channels.take(20).forEach {
                step(side, "通知通道 id=${it.id} 名称=${it.name} importance=${it.importance}")
            }
        }.onFailure {
            e("$MARK $side 读取通知权限失败", it)
        }
    }

    private fun logManifest(context: Context, side: String) {
        runCatching {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val meta = appInfo.metaData
            step(
                side,
                "清单小米参数 AppId=${metaValue(meta, "RONG_MI_PUSH_APP_ID")} AppKey=${metaValue(meta, "RONG_MI_PUSH_APP_KEY")} 融云推送开关=${metaValue(meta, "RONG_PUSH_ENABLE")}",
            )
        }.onFailure {
            e("$MARK $side 读取清单小米参数失败", it)
        }
    }

    private fun logSigning(context: Context, side: String) {
        runCatching {
            val signers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners.orEmpty()
            // A null signingInfo or signer array becomes empty and prints "无签名" instead of a hash.
            if (signers.isEmpty()) return@runCatching "无签名"
            // One MessageDigest instance is reused; digest() resets it after each call, so each
            // signer gets its own SHA-256. Output is colon-separated uppercase hex pairs.
            val digest = MessageDigest.getInstance("SHA-256")
            signers.joinToString("; ") { signer ->
                digest.digest(signer.toByteArray()).joinToString(":") { "%02X".format(it) }
            }
        }.onSuccess { step(side, "签名 SHA-256=$it") }
            .onFailure { step(side, "签名 SHA-256=读取失败 ${it.message}") }
    }

    private fun logPushPrefs(context: Context, side: String) {
        runCatching {
            val dir = File(context.applicationInfo.dataDir, "shared_prefs")
            // listFiles returns null when the directory is missing, which becomes an empty list.
            // Names match case-insensitively on any of the four substrings.
            val names = dir.listFiles()?.map { it.name }.orEmpty().filter { name ->
                val lower = name.lowercase()
                lower.contains("rong") || lower.contains("push") ||
                    lower.contains("xiaomi") || lower.contains("mipush")
            }
            if (names.isEmpty()) return@runCatching step(side, "推送 shared_prefs 还没有")
            for (name in names) {
                // getSharedPreferences takes the name without the .xml suffix.
                val shortName = name.removeSuffix(".xml")
                val all = context.getSharedPreferences(shortName, Context.MODE_PRIVATE).all
                if (all.isEmpty()) {
                    step(side, "prefs $shortName 为空")
                } else {
                    for ((key, value) in all) {
                        // Every value is dumped in full through raw, so long entries are chunked.
                        raw(side, "prefs $shortName $key", value?.toString())
                    }
                }
            }
        }.onFailure {
            e("$MARK $side 读取推送 prefs 失败", it)
        }
    }

    /**
     * Null or blank text prints as "空". Text up to 1500 characters goes out as one line. A
     * 3200-character value prints as part 1 (0–1500), part 2 (1500–3000) and part 3 (3000–3200),
     * each with the same label.
     */
    private fun raw(side: String, label: String, text: String?) {
        val value = if (text.isNullOrBlank()) "空" else text
        if (value.length <= 1500) {
            i("$MARK $side $label $value")
            return
        }
        var start = 0
        var part = 1
        while (start < value.length) {
            val end = minOf(start + 1500, value.length)
            i("$MARK $side $label 第${part}段 ${value.substring(start, end)}")
            start = end
            part++
        }
    }

    private fun i(message: String) {
        Log.i(TAG, message)
    }

    /**
     * Errors go to Log.e with the throwable, so the stack trace appears under the same tag.
     */
    private fun e(message: String, error: Throwable) {
        Log.e(TAG, message, error)
    }

    private fun metaValue(meta: Bundle?, key: String): String {
        // "缺失" means the key is absent and "空" means it is present with a null value. Otherwise
        // the runtime class is appended, so a value stored as a number rather than a string can be
        // told apart.
        if (meta == null || !meta.containsKey(key)) return "缺失"
        val value = meta.get(key) ?: return "空"
        return "${value}(${value.javaClass.simpleName})"
    }

    private fun isXiaomiFamily(): Boolean {
        // Brand and manufacturer are lowercased and matched by substring against any of the three
        // family names.
        val values = listOf(Build.BRAND.orEmpty(), Build.MANUFACTURER.orEmpty())
            .map { it.lowercase() }
        return values.any { "xiaomi" in it || "redmi" in it || "poco" in it }
    }
}
