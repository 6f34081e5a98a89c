/*
 * Writes diagnostic log lines that trace the OPPO push path through the RongCloud push library and
 * the Heytap SDK. Every message goes through step or raw into Log.i under one tag with the MARK
 * prefix and a caller-supplied side label, and failures go through logError into Log.e. boot dumps
 * device, notification, manifest, signing, cache, Heytap and shared_prefs state, and
 * afterPluginInit repeats the cache and Heytap checks after plugin setup. On OPPO-family devices
 * it also schedules delayed re-checks, once per process. The event hooks (message, token, state,
 * tokenError, report) log only when an OPPO channel is involved. Readers that touch system
 * services, caches or reflection catch their own failures, so one failed read does not stop the
 * logging that follows.
 */
package com.jalrinor.fire.customerservice.im

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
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
import java.util.concurrent.atomic.AtomicBoolean

/**
 * OPPO 推送链路诊断日志，统一使用 tag [TAG]，普通记录用 i，异常用 e。
 */
object OppoPushTrace {
    /**
     * Shared by logInfo and logError, so a single logcat tag filter shows every line this object
     * writes.
     */
    const val TAG = "OppoPush"

    /**
     * Prefixed to every line written through step and raw, and to every logError message.
     */
    private const val MARK = "OPPO推送"

    /**
     * Flipped by compareAndSet in afterPluginInit, so the delayed re-checks are scheduled at most
     * once for the life of this object, even if init runs again or from several threads.
     */
    private val followUp = AtomicBoolean(false)

    /**
     * 进程启动时打开融云详细日志，并记录设备、通知、清单、签名、缓存与 Heytap 状态。
     */
    @JvmStatic
    fun boot(context: Context, side: String) {
        // 6 对应融云日志级别 V
        runCatching { RLog.setLogLevel(6) }.onFailure {
            logError("$MARK $side 打开融云详细日志失败", it)
        }
        // Application.getProcessName needs API 28. On older systems the package name is logged
        // instead, so a secondary process looks the same as the main one.
        val proc = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else context.packageName
        step(
            side,
            "进程启动 process=$proc 包名=${context.packageName} " +
                "品牌=${Build.BRAND} 厂商=${Build.MANUFACTURER} 型号=${Build.MODEL} " +
                "系统=${Build.VERSION.SDK_INT} 显示=${Build.DISPLAY} " +
                "ColorOS=${systemProp("ro.build.version.opporom")} " +
                "OplusROM=${systemProp("ro.build.version.oplusrom")} " +
                "是否OPPO系=${isOppoFamily()} 融云日志级别=V 内部链路看 tag RongLog-Push，OPPO注册原文含 Oppo Push onRegister",
        )
        // Each helper catches its own failures, so a failure in one (for example signing) still
        // lets the cache, Heytap and prefs dumps run.
        logNotifications(context,side)
        logManifest(context,side)
        logSigning(context,side)
        logCache(context,side,"启动")
        readHeytap(context,side,"启动")
        logPushPrefs(context,side)
    }

    /** RongPushPlugin.init 之后记录缓存与 Heytap 状态，OPPO 系设备再延迟补查一次。 */
    fun afterPluginInit(context: Context, side: String) {
        step(side, "RongPushPlugin.init 之后")
        logCache(context,side,"init后")
        readHeytap(context,side,"init后")
        // The brand check runs first, so on non-OPPO devices the flag is never set and nothing is
        // scheduled.
        if (isOppoFamily() && followUp.compareAndSet(false, true)) {
            // The delayed tasks hold the application context rather than whatever context the
            // caller passed in.
            val app = context.applicationContext
            val h = Handler(Looper.getMainLooper())
            // Both tasks run on the main looper and are labelled by their delay; only the
            // 12-second pass also dumps the push shared_prefs.
            h.postDelayed({
                logCache(app,side,"3秒")
                readHeytap(app,side,"3秒")
            }, 3_000L)
            h.postDelayed({
                logCache(app,side,"12秒")
                readHeytap(app,side,"12秒")
                logPushPrefs(app,side)
            }, 12_000L)
        }
    }

    /**
     * 通过反射直接读取 Heytap SDK 的版本、支持状态、registerId 与回调。
     */
    fun readHeytap(context: Context, side: String, stage: String) {
        runCatching {
            // If the Heytap SDK class is absent, the exception lands in onFailure and is logged as
            // a plain step line with the exception name, not as an error with a stack trace.
            val cls = Class.forName("com.heytap.mcssdk.PushService")
            // getInstance, getSDKVersionName and getSDKVersionCode are invoked with a null
            // receiver, as static methods.
            val instance = cls.getMethod("getInstance").invoke(null)
            val client = cls.getMethod("isSupportPushByClient", Context::class.java)
                .invoke(instance, context)
            // A non-String return from this method would throw ClassCastException, which is also
            // caught by the outer runCatching.
            val reg = cls.getMethod("getRegisterID").invoke(instance) as String?
            val mcs = cls.getMethod("getMcsPackageName", Context::class.java)
                .invoke(instance, context) as String?
            val callback = cls.getMethod("getPushCallback").invoke(instance)
            val sdkVer = cls.getMethod("getSDKVersionName").invoke(null) as String?
            val sdkCode = cls.getMethod("getSDKVersionCode").invoke(null)
            // A blank mcs package name or registerId prints as 空, and the callback is reported
            // only as set or not set.
            step(
                side,
                "$stage Heytap sdk=$sdkVer/$sdkCode 支持推送=$client " +
                    "mcs包名=${mcs?.takeIf { it.isNotBlank() } ?: "空"} " +
                    "回调已设置=${callback != null} registerId=${reg?.takeIf { it.isNotBlank() } ?: "空"}",
            )
        }.onFailure { step(side, "$stage 读 Heytap 失败 ${it.javaClass.simpleName} ${it.message}") }
    }

    /** 清除应用自己发出的通知，并请求 Heytap 清除系统通知。 */
    fun clearPostedNotifications(context: Context, side: String = "用户端") {
        // The two clears sit in separate runCatching blocks, so a NotificationManager failure does
        // not skip the Heytap request.
        runCatching {
            val nm = context.getSystemService(NotificationManager::class.java)
            nm.cancelAll()
            step(side, "已清除应用自己发的通知")
        }.onFailure { logError("$MARK 清除应用通知失败", it) }
        runCatching {
            val cls = Class.forName("com.heytap.mcssdk.PushService")
            val instance = cls.getMethod("getInstance").invoke(null)
            cls.getMethod("clearNotifications").invoke(instance)
            step(side, "已请求 Heytap 清除系统通知")
        }.onFailure {
            // A Heytap failure is logged as an info step, while an app-notification failure goes
            // through logError with its stack trace.
            step(side, "Heytap 清除系统通知失败 ${it.javaClass.simpleName} ${it.message}")
        }
    }

    /**
     * Logs a one-line intent summary, then each extra in sorted key order through raw, so long
     * values are split into segments.
     */
    fun logIntent(side: String, where: String, intent: Intent?) {
        step(side, "$where ${describeIntent(intent)}")
        intent?.extras?.let { extras ->
            for (key in extras.keySet().sorted()) {
                // Reading a single extra can throw. The per-key catch logs <读失败> for that key and
                // carries on with the rest.
                val text = runCatching { extras.get(key)?.toString() }.getOrElse { "<读失败>" }
                raw(side, "$where extra $key", text)
            }
        }
    }

    fun step(side: String, detail: String) {
        logInfo("$MARK $side $detail")
    }

    fun message(side: String, stage: String, type: PushType?, message: PushNotificationMessage?) {
        // Non-OPPO channels are ignored here, as they are in token, state and tokenError.
        if (!type.isOppo()) return
        step(side, "$stage ${describeMessage(type, message)}")
    }

    fun token(side: String, stage: String, type: PushType?, value: String?) {
        if (!type.isOppo()) return
        step(side, "$stage ${describeToken(type, value)}")
    }

    /**
     * 按「token 与缓存相同、SDK 版本相同、全部 token 已标记上报」预估融云是否会跳过上报。
     */
    fun compareCachedToken(context: Context, side: String, fresh: String?) {
        // Predicts the skip decision. Example: fresh "abc" equals the cached OPPO token, the
        // reported SDK version equals the current one, and every cached bean has isReport true, so
        // skip=true. If any one of the three fails, skip=false.
        runCatching {
            val cache = PushCacheHelper.getInstance()
            val list = cache.getToken(context).orEmpty()
            val cached = list.firstOrNull { it.type == PushType.OPPO }
            val reported = cache.getReportedPushSdkVersion(context).orEmpty()
            // If the version read fails, now becomes "", which cannot equal a non-empty reported
            // version, so versionSame is false.
            val now = runCatching { RongCoreClient.getVersion() }.getOrDefault("")
            // A null or blank fresh token never counts as the same, even when the cached token is
            // also blank.
            val tokenSame = !fresh.isNullOrBlank() && fresh == cached?.token
            val versionSame = reported.isNotEmpty() && reported == now
            // Checks every cached bean of any channel, not only the OPPO one; an empty list gives
            // false.
            val allReported = list.isNotEmpty() && list.all { it.isReport }
            val skip = tokenSame && versionSame && allReported
            step(
                side,
                "OPPO token 对比 与缓存相同=$tokenSame 缓存isReport=${cached?.isReport} " +
                    "SDK版本相同=$versionSame 全部已标记上报=$allReported 预计跳过上报=$skip " +
                    "缓存token=${cached?.token?.let { it.ifBlank { "空" } } ?: "无"}",
            )
        }.onFailure { logError("$MARK $side 对比缓存 token 失败", it) }
    }

    fun state(side: String, type: PushType?, action: String?, resultCode: Long) {
        if (!type.isOppo()) return
        step(side, "厂商状态 action=${action ?: "空"} code=$resultCode ${explain(resultCode)} ${channel(type)}")
    }

    fun tokenError(side: String, type: PushType?, code: Long, info: String?) {
        if (!type.isOppo()) return
        step(side, "取 Token 失败 code=$code ${explain(code)} 说明=${info ?: "无"} ${channel(type)}")
    }

    /**
     * Prints one line for a null or empty list; otherwise a count line, then one line per bean.
     * describeToken shows the full token only for OPPO beans.
     */
    fun tokens(side: String, stage: String, beans: List<TokenBean>?) {
        if (beans.isNullOrEmpty()) {
            step(side, "$stage 列表空")
            return
        }
        val hasOppo = beans.any { it.type.isOppo() }
        step(side, "$stage 条数=${beans.size} 含OPPO=$hasOppo")
        for (bean in beans) {
            step(side, "$stage ${describeToken(bean.type, bean.token)} isReport=${bean.isReport}")
        }
    }

    fun report(
        side: String,
        type: PushType?,
        resultCode: Int,
        reportedType: PushType?,
        token: String?,
        message: String?,
        extra: Map<String, String>?,
    ) {
        // Logged when either the client-side type or the server-reported type is OPPO.
        if (!type.isOppo() && !reportedType.isOppo()) return
        step(
            side,
            "Token 上报结果 ${describeToken(type, token)} code=$resultCode ${explain(resultCode.toLong())} " +
                "服务端通道=${reportedType?.name}/${reportedType?.getName()} 说明=${message ?: "无"} 附加=${extra ?: "无"}",
        )
    }

    /**
     * 记录 PushConfig 构建结果：启用的通道以及 OPPO AppKey/AppSecret 概况。
     */
    fun configReady(side: String, builder: PushConfig.Builder?) {
        if (builder == null) {
            step(side, "推送配置初始化完成 builder=空")
            return
        }
        // The builder is built here only to inspect the result; a build failure is logged as a
        // step line.
        runCatching { builder.build() }.onFailure { step(side, "推送配置 build 失败 ${it.javaClass.simpleName} ${it.message}") }.onSuccess { c ->
            val enabled = c.enabledPushTypes.orEmpty()
            // An empty enabled list joins to a blank string, which prints as 无.
            val echo = enabled.joinToString("|") { "${it.name}/${it.getName()}" }.ifBlank { "无" }
            val key = c.oppoAppKey.orEmpty()
            val secret = c.oppoAppSecret.orEmpty()
            step(
                side,
                "推送配置完成 已启用=$echo 含OPPO=${enabled.contains(PushType.OPPO)} " +
                    "OPPO AppKey=${key.ifBlank { "空" }} 长度=${key.length} OPPO AppSecret非空=${secret.isNotBlank()} 长度=${secret.length}",
            )
        }
    }

    /**
     * configType, configDone and the PushConfig read are caught one by one and show as null on
     * failure. Any other getter that throws aborts the rest of this block, which is then logged
     * through logError.
     */
    fun logCache(context: Context, side: String, stage: String) {
        runCatching {
            val cache = PushCacheHelper.getInstance()
            val reported = cache.getReportedPushSdkVersion(context).orEmpty()
            // If the version cannot be read it becomes 读取失败, so the version-same flag below comes
            // out false.
            val sdkNow = runCatching { RongCoreClient.getVersion() }.getOrDefault("读取失败")
            val configType = runCatching { cache.getConfigPushType(context) }.getOrNull()
            val configDone = runCatching { cache.isConfigDone(context) }.getOrNull()
            step(
                side,
                "缓存[$stage] 已完成配置=$configDone 配置通道=${configType?.name}/${configType?.getName()} " +
                    "启用通道=${cache.getCachedEnablePushTypes(context).orEmpty().ifBlank { "空" }} " +
                    "注册类型=${cache.getRegisterType(context).orEmpty().ifBlank { "空" }} " +
                    "Token服务器=${cache.getTokenServer(context).orEmpty().ifBlank { "空" }} " +
                    "已上报SDK=$reported 当前SDK=$sdkNow 版本相同=${reported == sdkNow} " +
                    "设备号长度=${cache.getCachedDeviceId(context)?.length ?: 0}",
            )
            // A failed read and a missing config both produce the same "还没有 PushConfig" line.
            val cfg = runCatching { cache.getPushConfig(context) }.getOrNull()
            if (cfg != null) {
                val key = cfg.oppoAppKey.orEmpty()
                val secret = cfg.oppoAppSecret.orEmpty()
                val keys = cfg.enabledPushTypes
                // A null enabled-type list counts as not containing OPPO.
                val hasOppo = keys?.contains(PushType.OPPO) == true
                step(
                    side,
                    "缓存[$stage] 已存配置 含OPPO=$hasOppo OPPO AppKey=${key.ifBlank { "空" }} 长度=${key.length} AppSecret非空=${secret.isNotBlank()} 长度=${secret.length} 启用=${keys?.joinToString("|") { it.name } ?: "空"}",
                )
            } else {
                step(side, "缓存[$stage] 还没有 PushConfig")
            }
            // A non-empty list is passed to tokens, which logs every bean, and the OPPO bean is
            // then summarised separately.
            val tokens = cache.getToken(context)
            if (!tokens.isNullOrEmpty()) {
                tokens(side, "缓存[$stage]", tokens)
                val cached = tokens.firstOrNull { it.type.isOppo() }
                step(
                    side,
                    "缓存[$stage] OPPO条 isReport=${cached?.isReport} 有token=${!cached?.token.isNullOrBlank()}。若与本次相同且 SDK 版本相同，融云会跳过上报",
                )
            } else {
                step(side, "缓存[$stage] token 列表空。相同 token 且 SDK 版本未变时，融云会跳过上报")
            }
            // The raw cached token info is logged through raw, so it is split into segments when
            // it is long.
            cache.getCachedTokenInfo(context)?.takeIf { it.isNotBlank() }?.let {
                raw(side, "缓存[$stage] token原文", it)
            }
        }.onFailure { logError("$MARK $side 缓存[$stage] 读取失败", it) }
    }

    private fun describeIntent(intent: Intent?): String {
        if (intent == null) return "Intent=空"
        val action = intent.action ?: "无"
        val data = intent.dataString ?: "无"
        val component = intent.component?.className ?: "无"
        val flags = intent.flags
        // extra distinguishes a missing key (无) from a blank value (空) for each routing field.
        val target = intent.extra("targetId")
        val pushTarget = intent.extra("push_targetId")
        val type = intent.extra("ConversationType")
        val pushType = intent.extra("push_conversationType")
        val messageId = intent.extra("messageId")
        // Only whether options is non-blank is logged, not its content.
        val options = !intent.getStringExtra("options").isNullOrBlank()
        // The key list is sorted, so the same intent always produces the same line.
        val keys = intent.extras?.keySet()?.sorted()?.joinToString(",") ?: "无"
        return "action=$action data=$data component=$component flags=$flags " +
            "targetId=$target push_targetId=$pushTarget 会话类型=$type push_conversationType=$pushType " +
            "messageId=$messageId options非空=$options extras键=$keys"
    }

    private fun describeMessage(type: PushType?, msg: PushNotificationMessage?): String {
        if (msg == null) return "${channel(type)}消息=空"
        val content = msg.pushContent.orEmpty()
        // Example: 100 characters of content become the first 80 plus "…", while exactly 80
        // characters print unchanged.
        val shortText = if (content.length > 80) content.take(80) + "…" else content
        return "${channel(type)}会话=${msg.conversationType} 目标=${msg.targetId ?: "空"} " +
            "发送者=${msg.senderId ?: "空"}/${msg.senderName ?: "空"} 标题=${msg.pushTitle ?: "空"} " +
            "正文=$shortText 对象=${msg.objectName ?: "空"} pushId=${msg.pushId ?: "空"} " +
            "通知Id=${msg.notificationId ?: "空"} OPPO channel=${msg.channelIdOPPO ?: "空"} " +
            "来源=${msg.sourceType} voip=${msg.voip} pid=${msg.pid ?: "空"} intent=${msg.intent ?: "空"} " +
            "附加长度=${msg.pushData?.length ?: 0}/${msg.extra?.length ?: 0}"
    }

    private fun describeToken(type: PushType?, token: String?): String {
        // Example: an OPPO token "abcd" gives "OPPO 通道=OPPO/… token=abcd 长度=4", a non-OPPO token
        // shows only its length, and a blank token gives token=空.
        val body = if (token.isNullOrBlank()) "token=空"
        else if (type.isOppo()) "token=$token 长度=${token.length}"
        else "token长度=${token.length}"
        return "${channel(type)}$body"
    }

    /**
     * An extension on a nullable type, so a null PushType simply yields false.
     */
    private fun PushType?.isOppo(): Boolean = this == PushType.OPPO

    private fun channel(type: PushType?): String {
        val oppo = if (type.isOppo()) "OPPO " else ""
        // Ends with a trailing space so callers can append text directly; the "OPPO " prefix
        // appears only for the OPPO type.
        return "${oppo}通道=${type?.name ?: "空"}/${type?.getName() ?: "空"} "
    }

    private fun explain(code: Long): String {
        // Used for both Heytap status codes and RongCloud report result codes; any code not listed
        // maps to the 非Heytap标准码 label.
        val text = when (code) {
            0L -> "成功"
            -1L -> "服务暂不可用"
            -2L -> "失败"
            11L -> "权限不足"
            12L -> "HTTP方法不允许"
            13L -> "调用次数超限"
            14L -> "AppKey无效"
            15L -> "缺少AppKey"
            16L -> "签名无效"
            17L -> "缺少签名"
            18L -> "缺少时间戳"
            19L -> "时间戳无效"
            20L -> "方法无效"
            21L -> "缺少方法"
            22L -> "缺少版本"
            23L -> "版本无效"
            24L -> "版本不支持"
            25L -> "编码无效"
            26L -> "IP黑名单"
            40L -> "缺少必填参数"
            41L -> "参数无效"
            else -> "非Heytap标准码"
        }
        return "含义=$text"
    }

    private fun Intent.extra(key: String): String {
        // Bundle.get accepts values of any type and converts them with toString; a missing key or
        // null value gives 无, and a blank value gives 空.
        val text = extras?.get(key)?.toString() ?: return "无"
        return if (text.isBlank()) "空" else text
    }

    private fun logNotifications(context: Context, side: String) {
        runCatching {
            val nm = context.getSystemService(NotificationManager::class.java)
            // The POST_NOTIFICATIONS runtime permission exists only from API 33, so on older
            // versions it is reported as granted.
            val perm = if (Build.VERSION.SDK_INT >= 33) {
                context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            } else true
            step(side, "通知权限 总开关=${nm.areNotificationsEnabled()} POST_NOTIFICATIONS=$perm importance=${nm.importance}")
            val channels = nm.notificationChannels.orEmpty()
            if (channels.isEmpty()) step(side, "通知通道 还没有创建")
            else channels.take(30).forEach {
                step(side, "通知通道 id=${it.id} 名称=${it.name} importance=${it.importance} sound=${it.sound != null}")
            }
        }.onFailure { logError("$MARK $side 读取通知权限失败", it) }
    }

    private fun logManifest(context: Context, side: String) {
        runCatching {
            // GET_META_DATA is needed for metaData to be filled in; without it every key would
            // report 缺失.
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val meta = ai.metaData
            val secret = meta?.get("RONG_OPPO_PUSH_APP_SECRET")?.toString().orEmpty()
            step(
                side,
                "清单OPPO参数 AppKey=${metaValue(meta, "RONG_OPPO_PUSH_APP_KEY")} " +
                    "AppSecret非空=${secret.isNotBlank()} 长度=${secret.length} " +
                    "融云推送开关=${metaValue(meta, "RONG_PUSH_ENABLE")}",
            )
        }.onFailure { logError("$MARK $side 读取清单 OPPO 参数失败", it) }
    }

    private fun logSigning(context: Context, side: String) {
        val line = runCatching {
            // Each signer certificate is hashed separately. digest() resets the MessageDigest, so
            // reusing md across signers gives independent hashes, printed as uppercase hex pairs
            // joined by ":" and separated by "; ".
            val sig = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES,
            ).signingInfo?.apkContentsSigners
            // A null or empty signer array gives 无签名, and any exception gives 读取失败 with its
            // message.
            if (sig.isNullOrEmpty()) return@runCatching "无签名"
            val md = MessageDigest.getInstance("SHA-256")
            sig.joinToString("; ") { md.digest(it.toByteArray()).joinToString(":") { b -> "%02X".format(b) } }
        }.getOrElse { "读取失败 ${it.message}" }
        step(side, "签名 SHA-256=$line")
    }

    private fun logPushPrefs(context: Context, side: String) {
        runCatching {
            // listFiles returns null when the directory is missing, and orEmpty then leads to the
            // "还没有" line.
            val names = File(context.applicationInfo.dataDir, "shared_prefs")
                .listFiles()
                ?.map { it.name }
                .orEmpty()
                .filter {
                    val n = it.lowercase()
                    // File names are lowercased and kept if they contain any of the four
                    // substrings.
                    n.contains("oppo") || n.contains("heytap") || n.contains("mcs") || n.contains("rongpush")
                }
            if (names.isEmpty()) {
                step(side, "OPPO/融云推送 shared_prefs 还没有")
                return@runCatching
            }
            for (name in names) {
                // getSharedPreferences takes the name without the .xml suffix.
                val pref = name.removeSuffix(".xml")
                val all = context.getSharedPreferences(pref, Context.MODE_PRIVATE).all
                if (all.isEmpty()) {
                    step(side, "prefs $pref 为空")
                    continue
                }
                for ((key, rawValue) in all) {
                    val value = rawValue?.toString()
                    // Any key containing "secret", in any case, is logged only by the length of
                    // its value.
                    if (key.contains("secret", ignoreCase = true)) {
                        step(side, "prefs $pref $key 长度=${value?.length ?: 0} 已隐藏")
                    } else {
                        raw(side, "prefs $pref $key", value)
                    }
                }
            }
        }.onFailure { logError("$MARK $side 读取推送 prefs 失败", it) }
    }

    private fun systemProp(key: String): String =
        runCatching {
            // Calls the hidden SystemProperties.get(key, "") by reflection; a blank value gives 空,
            // and a reflection failure gives 读失败.
            val v = Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java, String::class.java)
                .invoke(null, key, "") as String?
            v?.takeIf { it.isNotBlank() } ?: "空"
        }.getOrDefault("读失败")

    private fun raw(side: String, label: String, text: String?) {
        val value = text?.takeIf { it.isNotBlank() } ?: "空"
        // A null or blank text logs a single 空 line. Longer text is split into 1500-character
        // segments so each logcat entry stays within its per-message size limit.
        if (value.length <= 1500) {
            logInfo("$MARK $side $label $value")
            return
        }
        var i = 0
        var index = 1
        while (i < value.length) {
            // Example: 3200 characters log as 第1段 (0–1500), 第2段 (1500–3000) and 第3段 (3000–3200).
            val end = minOf(i + 1500, value.length)
            logInfo("$MARK $side $label 第${index}段 ${value.substring(i, end)}")
            i = end
            index++
        }
    }

    private fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    private fun logError(message: String, error: Throwable) {
        Log.e(TAG, message, error)
    }

    private fun metaValue(meta: android.os.Bundle?, key: String): String {
        // Returns 缺失 for a missing bundle or key and 空 for a null value. Otherwise it returns the
        // value with its runtime class, for example abc(String).
        if (meta == null || !meta.containsKey(key)) return "缺失"
        val value = meta.get(key) ?: return "空"
        return "$value(${value.javaClass.simpleName})"
    }

    private fun isOppoFamily(): Boolean {
        // Brand and manufacturer are lowercased and checked for any of five substrings, so a BRAND
        // of "OnePlus" matches through "oneplus".
        val brand = Build.BRAND.orEmpty().lowercase()
        val manufacturer = Build.MANUFACTURER.orEmpty().lowercase()
        return listOf(brand, manufacturer).any { value ->
            listOf("oppo", "oneplus", "realme", "heytap", "oplus").any(value::contains)
        }
    }
}
