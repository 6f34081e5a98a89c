/*
 * Sets up the RongCloud IM kit for the user side and turns a tap on customer service into either a
 * web page or a group chat. A tap reads the login phone and token from SPUtils, asks the server
 * for the service channel, then gets a send config (group ID, user ID and IM token) from private
 * preferences or the server, connects and opens the group. The object shares two pieces of state.
 * ownedGroups holds the single current service group and feeds the unread-badge filter, and
 * selfRongId decides which avatar a user gets. init must run first, because connect reports an
 * error while the kit is uninitialized. logout clears both the cached config and the group.
 */
package com.jalrinor.fire.im

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.customerservice.im.CouponActions
import com.jalrinor.fire.customerservice.im.CouponItemProvider
import com.jalrinor.fire.customerservice.im.CouponMessage
import com.jalrinor.fire.customerservice.im.CouponReactionSync
import com.jalrinor.fire.customerservice.im.CsrChannel
import com.jalrinor.fire.customerservice.im.CsrChannelKind
import com.jalrinor.fire.customerservice.im.CsrChannelParser
import com.jalrinor.fire.customerservice.im.CsrMention
import com.jalrinor.fire.customerservice.im.CsrUnreadBadge
import com.jalrinor.fire.customerservice.im.OppoPushTrace
import com.jalrinor.fire.customerservice.im.PriceCardActions
import com.jalrinor.fire.customerservice.im.PriceCardItemProvider
import com.jalrinor.fire.customerservice.im.PriceCardMessage
import com.jalrinor.fire.customerservice.im.SystemWelcomeItemProvider
import com.jalrinor.fire.customerservice.im.SystemWelcomeMessage
import com.jalrinor.fire.customerservice.im.XiaomiPushTrace
import com.jalrinor.fire.network.OkHttpUtils
import com.jalrinor.fire.network.ServerHost
import com.jalrinor.fire.ui.activity.NewLoginActivity
import com.jalrinor.fire.ui.activity.WebViewActivity
import com.jalrinor.fire.utils.SPUtils
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.handler.AppSettingsHandler
import io.rong.imkit.notification.NotificationConfig
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import io.rong.push.RongPushPlugin
import okhttp3.Call
import okhttp3.Response
import java.util.Collections

/** 用户端融云：客服群聊 */
object UserRongCloud {

    /**
     * Private preferences file that holds the cached send config and the phone it was fetched for.
     */
    private const val PREFS = "user_rong_cloud"
    private const val KEY_GROUP_ID = "rong_cloud_group_id"
    private const val KEY_USER_ID = "rong_cloud_user_id"
    private const val KEY_USER_TOKEN = "rong_cloud_user_token"
    /**
     * The legacy key names are read only by readConfig, which moves their values to the new keys
     * and then deletes them.
     */
    private const val LEGACY_KEY_GROUP_ID = "group_id"
    private const val LEGACY_KEY_USER_ID = "user_id"
    private const val LEGACY_KEY_USER_TOKEN = "user_token"
    /**
     * Stores the phone the cached config belongs to; ensureConfig reuses the cache only when this
     * equals the current login phone.
     */
    private const val KEY_BOUND_PHONE = "bound_phone"

    /**
     * Used as the name of every group, from the group info provider, and as the chat screen title.
     */
    private const val CHAT_TITLE = "客服"

    private const val RONG_APP_KEY = "YOUR_RONG_APP_KEY"

    /**
     * All network and config callbacks are posted through this handler, so UI code in the
     * callbacks runs on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    /** 本地登记的当前用户客服群ID */
    private val ownedGroups = Collections.synchronizedSet(mutableSetOf<String>())

    /** 绑定当前用户负责的客服群 */
    internal fun bindOwnedGroup(groupId: String?) {
        // Null or blank IDs are ignored, so the previously bound group stays bound.
        if (groupId.isNullOrBlank()) return
        // The whole check-and-replace runs under the set's own lock, so a concurrent reader in the
        // badge filter never sees the set empty between clear and add.
        synchronized(ownedGroups) {
            // Re-binding the same single group returns early, which skips the log line and an
            // extra badge refresh.
            if (ownedGroups.size == 1 && ownedGroups.contains(groupId)) return
            // The set is cleared first, so it holds at most one group. Binding a new group
            // replaces the old one.
            ownedGroups.clear()
            ownedGroups.add(groupId)
        }
        CsrLog.i("用户端登记负责客服群 群ID=$groupId")
        CsrUnreadBadge.refresh()
    }

    /**
     * The channel defaults to BUILTIN. Only parseConfig sets another kind, and configs rebuilt
     * from preferences always come back as BUILTIN because the channel is not persisted.
     */
    data class SendConfig(
        val groupId: String,
        val userId: String,
        val token: String,
        val channel: CsrChannel = CsrChannel(CsrChannelKind.BUILTIN),
    )

    /**
     * Safe to call more than once. On a second call it only re-applies the chat look, foreground
     * notifications and push setup, and skips registering message types, providers and listeners
     * again.
     */
    fun init(application: Application) {
        UserPushSetup.installVendorClick(application)
        CsrMention.disableMemberPicker()
        val initialized = IMCenter.getInstance().isInitialized
        CsrLog.i("地图端初始化融云 是否已初始化=$initialized AppKey=$RONG_APP_KEY")
        if (initialized) {
            CsrLog.i("地图端初始化融云 跳过，已经初始化过")
            applyUserChatChrome(application)
            applyForegroundMessageNotification()
            UserPushSetup.apply(application)
            OppoPushTrace.afterPluginInit(application, "用户端")
            return
        }
        // 厂商推送插件在 RongIM.init 之前注册
        XiaomiPushTrace.step("用户端", "调用 RongPushPlugin.init")
        OppoPushTrace.step("用户端", "调用 RongPushPlugin.init")
        RongPushPlugin.init(application)
        XiaomiPushTrace.step("用户端", "RongPushPlugin.init 返回")
        OppoPushTrace.afterPluginInit(application, "用户端")
        RongIM.init(application, RONG_APP_KEY, true)
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            UserConversationActivity::class.java,
        )
        /**
         * Each time the connection becomes CONNECTED, the self ID is refreshed so the avatar
         * provider can tell own messages apart, and unread counts are recounted.
         */
        RongIM.setConnectionStatusListener { status ->
            CsrLog.i("地图端融云连接状态变化 $status")
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                rememberSelf(currentRongUserId())
                CsrUnreadBadge.refresh()
            }
        }
        /**
         * Every group ID resolves to the same fixed title with no portrait.
         */
        RongIM.setGroupInfoProvider({ groupId -> Group(groupId, CHAT_TITLE, null) }, true)
        RongConfigCenter.conversationConfig().rc_media_selector_contain_video = true
        /**
         * A conversation screen loads history 30 messages at a time.
         */
        RongConfigCenter.conversationConfig().setConversationHistoryMessageCount(30)
        RongConfigCenter.conversationConfig().setShowReceiverUserTitle(false)
        /**
         * Custom message types are registered before their item providers are added, so incoming
         * messages of these types can be rendered.
         */
        RongIMClient.registerMessageType(PriceCardMessage::class.java)
        RongIMClient.registerMessageType(CouponMessage::class.java)
        RongIMClient.registerMessageType(SystemWelcomeMessage::class.java)
        RongConfigCenter.conversationConfig().addMessageProvider(PriceCardItemProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(CouponItemProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(
            SystemWelcomeItemProvider(true),
        )
        /**
         * Card and coupon taps are routed to the pay flows. showPayButtons makes coupon cards show
         * pay actions on this side.
         */
        PriceCardActions.onClick = { ctx, data -> PriceCardPay.show(ctx, data) }
        CouponActions.showPayButtons = true
        CouponActions.onPay = { ctx, m, target, cp ->
            CouponPay.start(ctx, m, target, cp)
        }
        CouponReactionSync.start()
        // 未读只统计当前用户名下的客服群
        CsrUnreadBadge.visibleGroupIds = { synchronized(ownedGroups) { ownedGroups.toSet() } }
        CsrUnreadBadge.attach(application, Conversation.ConversationType.GROUP)
        applyUserOneWayReadReceipt()
        RongConfigCenter.conversationConfig().setEnableSpeechToText(false)
        applyUserChatChrome(application)
        applyForegroundMessageNotification()
        UserPushSetup.apply(application)
        CsrLog.i("地图端初始化融云 完成 当前已初始化=${IMCenter.getInstance().isInitialized} 相册含视频=${RongConfigCenter.conversationConfig().rc_media_selector_contain_video} 单向已读=用户看了会回执给客服，自己发的消息不展示已读")
    }

    /** 用户登录后调用，后台静默连接并取发送配置 */
    fun connectIfLoggedIn(context: Context) {
        // The cached group is bound before the login check, so the badge filter knows the group
        // even when the user is logged out.
        val phone = phone(context)
        val token = token(context)
        val cfg = readConfig(context)
        bindOwnedGroup(cfg?.groupId)
        CsrLog.i("地图预连接 手机号=$phone 登录token=${maskToken(token)} 融云状态=${connectionStatus()}")
        // A blank phone or token counts as logged out. The fallbacks in phone() and token() are
        // already applied at this point.
        if (phone.isBlank() || token.isBlank()) {
            CsrLog.w("地图预连接 跳过，用户未登录")
            return
        }
        // Connects with no completion callback, so a failure here is only logged.
        ensureConfig(context, phone, token, "地图预连接") { cfg, error ->
            if (cfg != null) connect(cfg.token, "地图预连接", cfg.groupId)
            else if (error != null) CsrLog.e("地图预连接 获取发送配置失败 $error")
        }
    }

    /** 点击客服：1 秒后才显示转圈 */
    fun openChatAfterDelay(
        activity: Activity,
        showLoading: () -> Unit,
        dismissLoading: () -> Unit,
    ) {
        // The spinner is shown only if the activity is still alive when the delay ends.
        val showRunnable = Runnable {
            if (!activity.isFinishing && !activity.isDestroyed) {
                showLoading()
            }
        }
        main.postDelayed(showRunnable, 1_000L)
        // dismissLoading may run even when showLoading never ran, because the chat can settle
        // within the one-second delay. Callers must accept that.
        openChat(activity, onSettled = {
            main.post {
                // Removing the pending runnable stops a late spinner. For example, if the result
                // arrives at 400 ms, the spinner never shows.
                main.removeCallbacks(showRunnable)
                if (!activity.isFinishing) dismissLoading()
            }
        })
    }

    /**
     * Each branch below calls onSettled once before its toast, login redirect, web page or chat
     * screen, so the caller's loading state is always released on these paths.
     */
    fun openChat(activity: Activity, onSettled: ((String?) -> Unit)? = null) {
        val context = activity
        val phone = phone(context)
        val token = token(context)
        CsrLog.i("点击客服 手机号=$phone 登录token=${maskToken(token)} 融云已初始化=${IMCenter.getInstance().isInitialized} 融云状态=${connectionStatus()}")
        if (phone.isBlank() || token.isBlank()) {
            CsrLog.w("点击客服 未登录，跳转登录页")
            onSettled?.invoke("请先登录")
            context.startActivity(Intent(context, NewLoginActivity::class.java))
            return
        }
        // The parser always returns a channel, so channel is null here only after a network error.
        fetchServiceChannel(context, phone, token, "点击客服") { channel, error ->
            if (channel == null) {
                val msg = error ?: "获取客服通道失败"
                CsrLog.e("点击客服 没有客服通道 $msg")
                onSettled?.invoke(msg)
                Toasts.showShort(msg)
                return@fetchServiceChannel
            }
            // A WECOM channel opens a web page and never fetches a send config or connects to IM.
            if (channel.kind == CsrChannelKind.WECOM) {
                onSettled?.invoke(null)
                openWecom(activity, channel.wecomUrl)
                return@fetchServiceChannel
            }
            // If the cache is used, this callback runs synchronously on the caller's thread. If
            // the server is asked, it is posted to the main thread.
            ensureConfig(context, phone, token, "点击客服") { cfg, error ->
                if (cfg == null) {
                    val msg = error ?: "获取客服通道失败"
                    CsrLog.e("点击客服 没有发送配置 $msg")
                    onSettled?.invoke(msg)
                    Toasts.showShort(msg)
                    return@ensureConfig
                }
                CsrLog.i("点击客服 拿到发送配置 群ID=${cfg.groupId} 用户ID=${cfg.userId} 通道=内置 融云token=${maskToken(cfg.token)}")
                connect(cfg.token, "点击客服", cfg.groupId) { error2 ->
                    if (error2 != null) {
                        CsrLog.e("点击客服 连接失败 $error2")
                        onSettled?.invoke(error2)
                        Toasts.showShort(error2)
                        return@connect
                    }
                    CsrLog.i("点击客服 打开群聊 群ID=${cfg.groupId} 标题=$CHAT_TITLE")
                    onSettled?.invoke(null)
                    // The cached group info is refreshed before the chat starts, so the screen
                    // shows the fixed title instead of a stale name.
                    RongIM.getInstance().refreshGroupInfoCache(Group(cfg.groupId, CHAT_TITLE, null))
                    RongIM.getInstance().startGroupChat(activity, cfg.groupId, CHAT_TITLE)
                }
            }
        }
    }

    private fun openWecom(activity: Activity, url: String?) {
        // A missing URL shows a toast instead of opening an empty web page.
        if (url.isNullOrBlank()) {
            CsrLog.w("企微客服通道没有 url，接口待对接")
            Toasts.showShort("客服通道接口待对接")
            return
        }
        CsrLog.i("打开企微客服 $url")
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        activity.startActivity(intent)
    }

    /**
     * Fires the server logout request, then logs out of IM, then wipes this object's preferences
     * and bound group, so the next login fetches a new send config.
     */
    fun logout(context: Context) {
        // 先通知服务端退出登录，再断开融云
        requestLogout(context)
        CsrLog.i("地图端退出登录 已初始化=${IMCenter.getInstance().isInitialized} 融云状态=${connectionStatus()}")
        if (IMCenter.getInstance().isInitialized) {
            RongIM.getInstance().logout()
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply()
        synchronized(ownedGroups) { ownedGroups.clear() }
        // The badge is reset after the group set is emptied, so its filter then matches no group.
        CsrUnreadBadge.reset()
        CsrLog.i("地图端退出登录 已清空本地融云配置")
    }

    /**
     * Fire-and-forget request. Its result and errors are only logged and do not affect the local
     * logout.
     */
    private fun requestLogout(context: Context) {
        val phone = phone(context)
        val token = token(context)
        if (phone.isBlank() || token.isBlank()) {
            CsrLog.i("地图端退出登录 跳过接口，本地没有 phone/token")
            return
        }
        val body = JSONObject()
        body["phone"] = phone
        body["token"] = token
        CsrLog.i("地图端退出登录 请求接口 地址=https://csr-api.example/app/login/out")
        // The log gets a separate masked copy, so the real request body keeps the full token.
        CsrLog.raw("地图端退出登录 请求原文", maskedBody(phone, token))
        OkHttpUtils.postAsyn(ServerHost.url("https://csr-api.example/app/login/out"), body, object : OkHttpUtils.Callback<Any>() {
            override fun onError(call: Call, e: Exception) {
                CsrLog.e("地图端退出登录 接口失败 异常=${e.message}", e)
            }

            override fun onResponse(result: Any, response: Response) {
                CsrLog.i("地图端退出登录 接口完成 HTTP状态=${response.code}")
                CsrLog.raw("地图端退出登录 回调数据", result)
            }
        })
    }

    /**
     * Both outcomes are posted to the main thread. The callback gets either a channel or an error
     * message, never both.
     */
    private fun fetchServiceChannel(
        context: Context,
        phone: String,
        token: String,
        source: String,
        callback: (CsrChannel?, String?) -> Unit,
    ) {
        val body = JSONObject()
        body["phone"] = phone
        body["token"] = token
        CsrLog.i("$source 请求客服通道 地址=https://csr-api.example/app/user/check_v12")
        OkHttpUtils.postAsyn(ServerHost.url("https://csr-api.example/app/user/check_v12"), body, object : OkHttpUtils.Callback<Any>() {
            override fun onError(call: Call, e: Exception) {
                CsrLog.e("$source 请求客服通道失败 ${e.message}", e)
                // A null exception message becomes a generic network-failure text, so callers
                // always have something to show.
                main.post { callback(null, e.message ?: "网络请求失败") }
            }

            override fun onResponse(result: Any, response: Response) {
                val body = result.toString()
                CsrLog.raw("$source 客服通道回调", body)
                val channel = CsrChannelParser.fromEnvelope(body)
                CsrLog.i("$source 客服通道=${channel.kind} 企微=${channel.wecomUrl}")
                main.post { callback(channel, null) }
            }
        })
    }

    /**
     * Uses the cached config only when it was fetched for this same phone. For example, if the
     * cache was bound to phone A and the user is now phone B, the server is asked again and the
     * result overwrites the cache.
     */
    private fun ensureConfig(
        context: Context,
        phone: String,
        token: String,
        source: String,
        callback: (SendConfig?, String?) -> Unit,
    ) {
        val cached = readConfig(context)
        // cachedPhone returns an empty string when nothing is bound. A logged-in phone is never
        // blank here, so a config with no bound phone always leads to a new fetch.
        if (cached != null && cachedPhone(context) == phone) {
            CsrLog.i("$source 使用本地发送配置 群ID=${cached.groupId} 用户ID=${cached.userId}")
            bindOwnedGroup(cached.groupId)
            callback(cached, null)
            return
        }
        val body = JSONObject()
        body["phone"] = phone
        body["token"] = token
        CsrLog.i("$source 本地没有发送配置，请求接口 地址=https://csr-api.example/app/rong_cloud/get_send_config")
        CsrLog.raw("$source 请求原文", maskedBody(phone, token))
        OkHttpUtils.postAsyn(ServerHost.url("https://csr-api.example/app/rong_cloud/get_send_config"), body, object : OkHttpUtils.Callback<Any>() {
            override fun onError(call: Call, e: Exception) {
                CsrLog.e("$source 请求发送配置失败 地址=${call.request().url} 异常=${e.message}", e)
                main.post { callback(null, e.message ?: "网络请求失败") }
            }

            override fun onResponse(result: Any, response: Response) {
                val body = result.toString()
                CsrLog.i("$source 发送配置回调 HTTP状态=${response.code} 回调类型=${result.javaClass.simpleName}")
                CsrLog.raw("$source 回调数据", maskedConfigBody(body))
                val cfg = parseConfig(body)
                if (cfg == null) {
                    CsrLog.e("$source 解析发送配置失败")
                    main.post { callback(null, "未返回融云发送配置") }
                    return
                }
                // The config is persisted and bound to the phone before the callback runs, so a
                // later call finds it cached.
                writeConfig(context, phone, cfg)
                bindOwnedGroup(cfg.groupId)
                CsrLog.i("$source 已持久化发送配置 群ID=${cfg.groupId} 用户ID=${cfg.userId}")
                main.post { callback(cfg, null) }
            }
        })
    }

    /**
     * The callback receives null on success or an error text. Unread counts are refreshed for
     * groupId, or for everything when it is null.
     */
    private fun connect(
        rongToken: String,
        source: String,
        groupId: String? = null,
        onConnected: ((String?) -> Unit)? = null,
    ) {
        // Connecting before init fails at once with an error message instead of calling into the
        // kit.
        if (!IMCenter.getInstance().isInitialized) {
            CsrLog.e("$source 融云未初始化")
            onConnected?.invoke("融云未初始化")
            return
        }
        val status = connectionStatus()
        CsrLog.i("$source 开始连接融云 当前状态=$status 融云token=${maskToken(rongToken)}")
        // An existing connection is reused. The self ID, read-receipt log and unread refresh still
        // run, so callers see the same effects as after a new connection.
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            CsrLog.i("$source 已经是已连接，跳过再次连接")
            rememberSelf(currentRongUserId())
            logReadReceiptVersion(source)
            refreshUnread(source, groupId)
            onConnected?.invoke(null)
            return
        }
        RongIM.connect(rongToken, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String?) {
                // The user ID returned by the connection becomes selfRongId, and the avatar
                // provider uses it to mark own messages.
                rememberSelf(userId)
                CsrLog.i("$source 融云连接成功 用户ID=$userId 当前状态=${connectionStatus()}")
                logReadReceiptVersion(source)
                refreshUnread(source, groupId)
                onConnected?.invoke(null)
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
                val cur = connectionStatus()
                CsrLog.e(
                    "$source 融云连接失败 错误码=$errorCode 名称=${errorCode?.name} 数值=${errorCodeValue(errorCode)} 当前状态=$cur",
                )
                // Some errors mean a connection already exists. These are treated as success so
                // the chat still opens.
                if (isAlreadyConnected(errorCode, cur)) {
                    CsrLog.i("$source 错误码表示已经连上，继续进会话 错误名称=${errorCode?.name}")
                    refreshUnread(source, groupId)
                    onConnected?.invoke(null)
                    return
                }
                onConnected?.invoke("客服连接失败(${errorCode?.name ?: "unknown"})")
            }

            // Unread counts are refreshed again when the local database opens, so one connect can
            // refresh the badge more than once.
            override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {
                CsrLog.i("$source 融云数据库打开状态=$code")
                refreshUnread(source, groupId)
            }
        })
    }

    private fun refreshUnread(source: String, groupId: String?) {
        CsrLog.i("$source 刷新客服未读红点 群ID=${groupId ?: "<空>"}")
        CsrUnreadBadge.refresh(groupId)
    }

    /**
     * Accepts either a full envelope with code, msg and value, or a bare value object. For
     * example, {"code":0,...} returns null, while {"code":1,"value":{...}} reads the three fields
     * from value.
     */
    private fun parseConfig(body: String): SendConfig? {
        try {
            CsrLog.raw("解析发送配置 原文", maskedConfigBody(body))
            var value = JSON.parseObject(body) ?: return null
            if (value.containsKey("code")) {
                // A missing code reads as null, which is not 1, so it is treated as a business
                // failure.
                val code = value.getInteger("code")
                CsrLog.i("解析发送配置 完整包 code=$code 字段=${value.keys}")
                if (code != 1) {
                    CsrLog.e("解析发送配置 业务失败 code=$code msg=${value.getString("msg")} 原文=$body")
                    return null
                }
                value = value.getJSONObject("value") ?: return null
            } else {
                CsrLog.i("解析发送配置 这是 value 对象 字段=${value.keys}")
            }
            val groupId = value.getString(KEY_GROUP_ID)
            val userId = value.getString(KEY_USER_ID)
            val token = value.getString(KEY_USER_TOKEN)
            // The channel is parsed from the whole original body, not from the value object.
            val channel = CsrChannelParser.fromEnvelope(body)
            CsrLog.i("解析发送配置 客服通道=${channel.kind} 企微url=${channel.wecomUrl}")
            // A WECOM config is returned even with missing fields, and these become empty strings.
            // bindOwnedGroup and readConfig both treat blank values as absent.
            if (channel.kind == CsrChannelKind.WECOM) {
                return SendConfig(groupId ?: "", userId ?: "", token ?: "", channel)
            }
            CsrLog.i("解析发送配置 群ID=$groupId 用户ID=$userId 融云token=${maskToken(token)}")
            if (groupId.isNullOrBlank() || userId.isNullOrBlank() || token.isNullOrBlank()) {
                CsrLog.e("解析发送配置 缺字段 群ID空=${groupId.isNullOrBlank()} 用户ID空=${userId.isNullOrBlank()} token空=${token.isNullOrBlank()} 字段=${value.keys}")
                return null
            }
            return SendConfig(groupId, userId, token, channel)
        } catch (e: Exception) {
            CsrLog.e("解析发送配置 异常 原文=$body", e)
        }
        return null
    }

    /**
     * Each field prefers its new key and falls back to its legacy key. All three must be
     * non-blank, or the method returns null.
     */
    private fun readConfig(context: Context): SendConfig? {
        val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val groupId = sp.getString(KEY_GROUP_ID, null)
        val userId = sp.getString(KEY_USER_ID, null)
        val token = sp.getString(KEY_USER_TOKEN, null)
        val groupId2 = groupId ?: sp.getString(LEGACY_KEY_GROUP_ID, null)
        val userId2 = userId ?: sp.getString(LEGACY_KEY_USER_ID, null)
        val token2 = token ?: sp.getString(LEGACY_KEY_USER_TOKEN, null)
        if (groupId2.isNullOrBlank() || userId2.isNullOrBlank() || token2.isNullOrBlank()) return null
        // If any field came from a legacy key, all three are rewritten under the new keys and the
        // legacy keys are removed. For example, a legacy group_id with new user and token keys is
        // merged once and is not read from legacy again.
        if (groupId == null || userId == null || token == null) {
            // The bound phone is rewritten with its current value, or an empty string if none was
            // stored, so migration does not change which phone the cache belongs to.
            writeConfig(context, cachedPhone(context), SendConfig(groupId2, userId2, token2))
            sp.edit()
                .remove(LEGACY_KEY_GROUP_ID)
                .remove(LEGACY_KEY_USER_ID)
                .remove(LEGACY_KEY_USER_TOKEN)
                .apply()
            CsrLog.i("地图端发送配置键名迁移完成 新键=$KEY_GROUP_ID/$KEY_USER_ID/$KEY_USER_TOKEN")
        }
        return SendConfig(groupId2, userId2, token2)
    }

    /**
     * apply() saves asynchronously. A readConfig right after still sees the new values through the
     * same preferences instance.
     */
    private fun writeConfig(context: Context, phone: String?, cfg: SendConfig) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_GROUP_ID, cfg.groupId)
            .putString(KEY_USER_ID, cfg.userId)
            .putString(KEY_USER_TOKEN, cfg.token)
            .putString(KEY_BOUND_PHONE, phone)
            .apply()
    }

    /**
     * Returns an empty string when no phone has been bound yet.
     */
    private fun cachedPhone(context: Context): String {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_BOUND_PHONE, "").orEmpty()
    }

    /** 先读 phone / token，为空再回退到 user.userMobile / user.token */
    private fun phone(context: Context): String =
        SPUtils.get(context, "phone", "")?.toString().orEmpty()
            .ifBlank { SPUtils.get(context, "user.userMobile", "")?.toString().orEmpty() }

    /**
     * Same fallback as phone(). A blank value under "token" also falls through to "user.token".
     */
    private fun token(context: Context): String =
        SPUtils.get(context, "token", "")?.toString().orEmpty()
            .ifBlank { SPUtils.get(context, "user.token", "")?.toString().orEmpty() }

    /** 读取融云当前连接状态，读取失败返回 null */
    private fun connectionStatus(): RongIMClient.ConnectionStatusListener.ConnectionStatus? {
        // Returns null if reading the status throws. Null never equals CONNECTED, so connect then
        // tries a fresh connection.
        return try {
            RongIM.getInstance().currentConnectionStatus
        } catch (e: Exception) {
            CsrLog.e("读取融云连接状态失败", e)
            null
        }
    }

    /**
     * Returns true when the current status is CONNECTED or the error is RC_CONNECTION_EXIST. The
     * last line checks the same error by its enum name.
     */
    private fun isAlreadyConnected(
        errorCode: RongIMClient.ConnectionErrorCode?,
        status: RongIMClient.ConnectionStatusListener.ConnectionStatus?,
    ): Boolean {
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return true
        }
        if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST) {
            return true
        }
        return errorCode?.name == "RC_CONNECTION_EXIST"
    }

    /**
     * Used only for logging. It returns "<空>" for a null code and "<无>" if reading the value
     * throws.
     */
    private fun errorCodeValue(errorCode: RongIMClient.ConnectionErrorCode?): String {
        return try {
            errorCode?.value?.toString() ?: "<空>"
        } catch (e: Throwable) {
            "<无>"
        }
    }

    /** 前台其他页面收到消息时弹系统通知 */
    private fun applyForegroundMessageNotification() {
        RongConfigCenter.notificationConfig()
            .setForegroundOtherPageAction(NotificationConfig.ForegroundOtherPageAction.Notification)
        CsrLog.i("地图端前台其他页面收到客服消息时弹系统通知")
    }

    /**
     * Hides the emoji button and limits the long-press menu.
     */
    private fun applyUserChatChrome(app: Application) {
        RongConfigCenter.featureConfig().setHideEmojiButton(true)
        RongConfigCenter.featureConfig().userInputBar = true
        // 长按菜单只保留回复/复制
        RongConfigCenter.featureConfig().replyCopyMenuOnly = true
        RongConfigCenter.featureConfig().enableQuoteV2(true)
        // 地球=客服，我=自己
        val serviceAvatar = portraitUri(app, R.drawable.ic_chat_earth)
        val selfAvatar = portraitUri(app, R.drawable.ic_chat_self)
        // Own messages get the self avatar and an empty name. Every other user shows as the
        // service. Until selfRongId is known, the user's own ID is also shown as the service.
        RongUserInfoManager.getInstance().setUserInfoProvider({ userId ->
            if (userId.isNullOrBlank()) return@setUserInfoProvider null
            val isSelf = !selfRongId.isNullOrBlank() && userId == selfRongId
            UserInfo(userId, if (isSelf) "" else "客服", if (isSelf) selfAvatar else serviceAvatar)
        }, false)
    }

    /**
     * Blank IDs never overwrite a known self ID.
     */
    private fun rememberSelf(userId: String?) {
        if (!userId.isNullOrBlank()) selfRongId = userId
    }

    /** 当前登录的融云用户ID */
    private fun currentRongUserId(): String? {
        return try {
            RongIMClient.getInstance().currentUserId
        } catch (_: Throwable) {
            null
        }
    }

    /** 日志里只输出 token 前几位 */
    private fun maskToken(token: String?): String =
        if (token.isNullOrEmpty()) token.toString() else token.take(4) + "***"

    /** 日志用的发送配置原文，融云 token 已打码 */
    private fun maskedConfigBody(body: String): String {
        return try {
            // If the body cannot be parsed, it is returned unchanged.
            val root = JSON.parseObject(body) ?: return body
            val value = root.getJSONObject("value") ?: root
            val token = value.getString(KEY_USER_TOKEN)
            // Every occurrence of the token string in the raw body is replaced, not only the one
            // in the value field.
            if (token.isNullOrEmpty()) body else body.replace(token, maskToken(token))
        } catch (e: Exception) {
            body
        }
    }

    /** 日志用的请求原文，token 已打码 */
    private fun maskedBody(phone: String, token: String): String {
        val body = JSONObject()
        body["phone"] = phone
        body["token"] = maskToken(token)
        return body.toJSONString()
    }

    /**
     * Written from connection callbacks and read by the avatar provider. Volatile makes the latest
     * write visible across those threads.
     */
    @Volatile
    private var selfRongId: String? = null

    /**
     * Builds an android.resource URI from the package name and drawable ID, so the avatars come
     * from app resources.
     */
    private fun portraitUri(context: Context, resId: Int): Uri =
        Uri.parse("android.resource://${context.packageName}/$resId")

    /**
     * 单向已读：用户看了会话才回执给客服；
     * 自己发的消息不展示已读。
     */
    private fun applyUserOneWayReadReceipt() {
        // Speech-to-text and quote V2 are also set in init and applyUserChatChrome, so all of
        // these settings end up the same whichever of them runs last.
        val conv = RongConfigCenter.conversationConfig()
        // 开启群聊已读回执
        conv.setEnableReadReceipt(true)
        conv.setSupportReadReceiptConversationType(Conversation.ConversationType.GROUP)
        // 发送时不请求回执
        conv.setRequestReadReceiptOnSend(false)
        // 用户看了会话 → 回执给客服
        conv.setSendReadReceiptOnView(true)
        // 不显示自己发送消息的已读状态
        conv.setShowReadReceiptStatus(false)
        RongConfigCenter.featureConfig().enableReadReceipt(Conversation.ConversationType.GROUP)
        // 关闭语音转文字
        RongConfigCenter.conversationConfig().setEnableSpeechToText(false)
        // 开启融云回复 V2
        RongConfigCenter.featureConfig().enableQuoteV2(true)
    }

    /**
     * Only logs the current receipt flags and the receipt version the kit reports. It changes no
     * settings.
     */
    private fun logReadReceiptVersion(source: String) {
        val headV1 = AppSettingsHandler.getInstance().readReceiptVersion
        CsrLog.i(
            "$source 单向已读 请求回执=${RongConfigCenter.conversationConfig().shouldRequestReadReceiptOnSend()} " +
                "看到就回执=${RongConfigCenter.conversationConfig().shouldSendReadReceiptOnView()} " +
                "展示已读=${RongConfigCenter.conversationConfig().shouldShowReadReceiptStatus()} " +
                "融云回执版本=$headV1",
        )
    }

    /** 客服会话标题 */
    fun chatTitle(): String = CHAT_TITLE
}
