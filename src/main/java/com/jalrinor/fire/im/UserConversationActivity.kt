/*
 * Extends the Rong conversation screen to keep the chat title and white status bar in place,
 * refresh empty history, and send a heartbeat while the page is visible. onCreate logs the launch
 * intent for push tracing, connects if the user is logged in, seeds the group cache and title, and
 * registers an observer and a connection listener that onDestroy removes. onResume reapplies the
 * bar and title, tries the history refresh, and starts a self-rescheduling heartbeat that onPause
 * stops. The refresh is decided at most once per instance and is retried from later resumes or
 * CONNECTED events until it is.
 */
package com.jalrinor.fire.im

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.jalrinor.fire.R
import com.jalrinor.fire.customerservice.im.HuaweiPushLog
import com.jalrinor.fire.customerservice.im.NotificationPermission
import com.jalrinor.fire.customerservice.im.OppoPushTrace
import com.jalrinor.fire.customerservice.im.XiaomiPushTrace
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.conversation.RongConversationActivity
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo

/**
 * 用户会话页：连接成功或页面恢复时，若消息列表为空则刷新一次历史；页面可见期间定时发送心跳。
 */
class UserConversationActivity : RongConversationActivity() {

    /**
     * Set once a decision is made (indexTime given, messages already present, or refresh issued);
     * stays false while disconnected or before the title bar or fragment exist, so a retry can
     * still happen.
     */
    private var historyReloaded = false
    private val heartbeatHandler = Handler(Looper.getMainLooper())
    /**
     * Pings at once, then reposts itself every INTERVAL_MS on the main looper until its callbacks
     * are removed.
     */
    private val heartbeatTick = object : Runnable {
        override fun run() {
            UserHeartbeat.ping(applicationContext)
            heartbeatHandler.postDelayed(this, UserHeartbeat.INTERVAL_MS)
        }
    }

    /**
     * Reacts only to updates of the current target's group and puts UserRongCloud.chatTitle() back
     * on the bar after each one.
     */
    private val titleGuard = object : RongUserInfoManager.UserDataObserver {
        override fun onUserUpdate(info: UserInfo) {}

        override fun onGroupUpdate(group: Group) {
            if (group.id == mTargetId) {
                runOnUiThread { showChatTitle() }
            }
        }

        override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo) {}
    }

    /**
     * Each switch to CONNECTED retries the refresh on the UI thread, which does nothing once
     * historyReloaded is true.
     */
    private val connectionListener = RongIMClient.ConnectionStatusListener { status ->
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            runOnUiThread { reloadHistoryIfEmpty() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        HuaweiPushLog.logIntent("用户会话页启动", intent)
        XiaomiPushTrace.logIntent("用户端", "用户会话页启动", intent)
        OppoPushTrace.logIntent("用户端", "用户会话页启动", intent)
        UserRongCloud.connectIfLoggedIn(this)
        super.onCreate(savedInstanceState)
        keepWhiteStatusBar()
        NotificationPermission.request(this)
        CsrLog.i("打开用户会话页 单向已读：看到客服消息会发回执，自己发出的消息不显示已读")
        // Seeds the group cache for this target with the local chat title and no portrait.
        if (!mTargetId.isNullOrBlank()) {
            RongIM.getInstance().refreshGroupInfoCache(Group(mTargetId, UserRongCloud.chatTitle(), null))
        }
        showChatTitle()
        RongUserInfoManager.getInstance().addUserDataObserver(titleGuard)
        IMCenter.getInstance().addConnectionStatusListener(connectionListener)
    }

    override fun onResume() {
        super.onResume()
        keepWhiteStatusBar()
        showChatTitle()
        reloadHistoryIfEmpty()
        startHeartbeat()
        CouponPay.onConversationResume(mTargetId)
    }

    override fun onPause() {
        stopHeartbeat()
        super.onPause()
    }

    private fun startHeartbeat() {
        // Removing pending ticks first keeps repeated onResume calls from stacking parallel
        // heartbeat loops.
        heartbeatHandler.removeCallbacks(heartbeatTick)
        // With INTERVAL_MS at 300000, the logged interval is 300000 / 60000 = 5 minutes.
        CsrLog.i("用户心跳 聊天页开始 间隔=${UserHeartbeat.INTERVAL_MS / 60_000}分钟")
        heartbeatHandler.post(heartbeatTick)
    }

    private fun stopHeartbeat() {
        heartbeatHandler.removeCallbacks(heartbeatTick)
    }

    override fun onDestroy() {
        stopHeartbeat()
        // Unregisters the observer and listener added in onCreate so they stop calling into this
        // destroyed activity.
        RongUserInfoManager.getInstance().removeUserDataObserver(titleGuard)
        IMCenter.getInstance().removeConnectionStatusListener(connectionListener)
        super.onDestroy()
    }

    private fun keepWhiteStatusBar() {
        window.statusBarColor = Color.WHITE
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    private fun showChatTitle() {
        if (mTitleBar == null) return
        mTitleBar.setTitle(UserRongCloud.chatTitle())
    }

    private fun reloadHistoryIfEmpty() {
        if (historyReloaded || mTitleBar == null) return
        // An intent with a positive indexTime extra never triggers the refresh and marks it as
        // done.
        if (intent.getLongExtra("indexTime", 0L) > 0) {
            historyReloaded = true
            return
        }
        if (RongIMClient.getInstance().currentConnectionStatus !=
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
        ) return
        // A missing fragment returns without setting the flag, leaving a later retry possible.
        val frag = supportFragmentManager.findFragmentById(R.id.conversation) ?: return
        val vm = ViewModelProvider(frag).get(MessageViewModel::class.java)
        if (vm.uiMessages.isNotEmpty()) {
            historyReloaded = true
            return
        }
        // The flag is set before onRefresh, so a CONNECTED event that arrives later does not
        // refresh a second time.
        historyReloaded = true
        vm.onRefresh()
    }
}
