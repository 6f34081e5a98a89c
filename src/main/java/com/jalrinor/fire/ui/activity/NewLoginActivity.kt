/*
 * Logs the user in with a phone number and an SMS code, then opens the map screen.
 * requestVerifyCode and login each send a LoginDao request with a Handler on the main looper, and
 * treat msg.what == 1 as success. Each one disables its button while the request runs and
 * re-enables it only on failure, or when the countdown ends. The agreed flag, set by the check
 * icon, only gates login(). countDown is the one resource this screen has to release, and
 * onDestroy releases it.
 */
package com.jalrinor.fire.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.fastjson.JSONObject
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.dao.LoginDao
import com.jalrinor.fire.databinding.ActivityNewLogin2Binding
import com.jalrinor.fire.ui.dialog.PrivacyDialog
import com.jalrinor.fire.utils.SPUtils

/**
 * 验证码登录：手机号 + 短信验证码（邀请码可不填），勾选协议后登录；
 * 登录成功保存 token 与 phone（其余页面都读这两个键），然后进入地图首页
 */
class NewLoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNewLogin2Binding

    // 是否已勾选《用户服务协议》和《隐私政策》
    private var agreed = false

    /**
     * Kept in a field so onDestroy can cancel a running countdown; otherwise the timer keeps
     * ticking and writes to the button of a screen that is already gone.
     */
    private var countDown: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewLogin2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // 背景视频，循环播放
        binding.loginBgVideo.setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.login_bg}"))
        binding.loginBgVideo.setOnPreparedListener { it.isLooping = true }

        binding.ivCheck.setOnClickListener {
            // The flag lives only in this instance and nothing saves it, so each new login screen
            // starts unchecked.
            agreed = !agreed
            binding.ivCheck.setImageResource(if (agreed) R.drawable.lg_checked else R.drawable.lg_unchecked)
        }
        binding.btnRequestVerifyCode.setOnClickListener { requestVerifyCode() }
        binding.btnLogin.setOnClickListener { login() }

        // 隐私协议：未同意过就弹出，拒绝则关闭本页
        if (SPUtils.get(this, "user.agree", false) == false) {
            PrivacyDialog.Builder().activity(this)
                .callback {
                    SPUtils.put(this, "user.agree", true)
                }.build().show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Started in onResume rather than onCreate, so playback starts again each time the screen
        // comes back to the front.
        binding.loginBgVideo.start()
    }

    override fun onDestroy() {
        countDown?.cancel()
        super.onDestroy()
    }

    private fun requestVerifyCode() {
        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            Toasts.showShort("请输入手机号")
            return
        }
        // Disabled before the request so repeated taps cannot send a second code; it is enabled
        // again by the failure branch below or by the countdown's onFinish.
        binding.btnRequestVerifyCode.isEnabled = false
        // A Handler on the main looper makes handleMessage run on the UI thread, so it may touch
        // the views directly.
        LoginDao.sendCode(phone, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    Toasts.showShort("验证码已发送")
                    startCountDown()
                } else {
                    binding.btnRequestVerifyCode.isEnabled = true
                }
            }
        })
    }

    // 60 秒内不能再次获取验证码
    private fun startCountDown() {
        // The original label is captured before onTick overwrites it, so onFinish can put it back.
        // For example, with 59,400 ms left the button shows 59400 / 1000 = "59s".
        val label = binding.btnRequestVerifyCode.text
        countDown = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnRequestVerifyCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                binding.btnRequestVerifyCode.text = label
                binding.btnRequestVerifyCode.isEnabled = true
            }
        }.start()
    }

    private fun login() {
        val phone = binding.etPhone.text.toString().trim()
        val code = binding.etVerifyCode.text.toString().trim()
        val inviteCode = binding.etInviteCode.text.toString().trim()
        if (phone.isEmpty()) {
            Toasts.showShort("请输入手机号")
            return
        }
        if (code.isEmpty()) {
            Toasts.showShort("请输入验证码")
            return
        }
        if (!agreed) {
            Toasts.showShort("请先阅读并同意《用户服务协议》和《隐私政策》")
            return
        }
        // Stays disabled on success, because that path finishes the screen; only a failed reply
        // enables it again.
        binding.btnLogin.isEnabled = false
        LoginDao.login(phone, code, inviteCode, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what != 1) {
                    binding.btnLogin.isEnabled = true
                    return
                }
                // On success, msg.obj is expected to be a fastjson JSONObject holding at least
                // "token".
                val value = msg.obj as JSONObject
                SPUtils.put(this@NewLoginActivity, "token", value.getString("token"))
                // If the reply has no "phone", the number typed into the field is stored instead.
                SPUtils.put(this@NewLoginActivity, "phone", value.getString("phone") ?: phone)
                Toasts.showShort("登录成功")
                startActivity(Intent(this@NewLoginActivity, MainMapActivity::class.java))
                // Finishing after the start means back on the map screen does not return to the
                // login form.
                finish()
            }
        })
    }
}
