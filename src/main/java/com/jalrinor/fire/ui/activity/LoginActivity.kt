/*
 * Drives a login and registration screen: the button posts the mobile number, password and, in
 * register mode, a registration code as JSON, and each network callback packs the reply into a
 * Message for handler or regHandler, whose handleMessage picks the success or failure method. A
 * successful login stores the returned token in Global, fetches the user record with that token,
 * fills Global.currUser, writes the user fields and remember flag through SPUtils, then opens
 * MainMapActivity. loginOrReg is the shared mode flag read by the button, flipped by the register
 * link and reset by onRegSuccess. On start, saved credentials are filled in and submitted at once
 * when the remember flag is set.
 */
package com.jalrinor.fire.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.databinding.ActivityLoginBinding
import com.jalrinor.fire.model.UserModel
import com.jalrinor.fire.ui.dialog.PrivacyDialog
import com.jalrinor.fire.utils.Global
import com.jalrinor.fire.utils.NetUtil
import com.jalrinor.fire.network.ServerHost
import com.jalrinor.fire.utils.SPUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class LoginActivity : Activity() {
    private val context: Context = this
    /**
     * Holds only 0 or 1, because the register link updates it with (loginOrReg + 1) % 2 and
     * onRegSuccess sets it back to 0.
     */
    private var loginOrReg: Int = 0 //0-登陆，1-注册
    private lateinit var binding: ActivityLoginBinding
    private var requestCode = 0

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // All three fields are read on every click, but the registration code is checked only in
        // register mode, so in login mode an empty code is ignored.
        binding.btLogin.setOnClickListener {
            val account = binding.etUserMobile.text.toString()
            val password = binding.etPassword.text.toString()
            val regCode = binding.etRegcode.text.toString()

            if (loginOrReg == 0) {
                // TextUtils.isEmpty is true only for zero length, so input made of spaces passes
                // the check and is sent.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    Toasts.showShort("用户名或密码不能为空")
                } else {
                    postLoginRequest(account, password)
                }
            } else {
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(regCode)) {
                    Toasts.showShort("用户名、密码或注册码不能为空")
                } else {
                    postRegisterRequest(account, password, regCode)
                }
            }

        }
        binding.tvRegister.setOnClickListener {
            // Example: from 0 (login) one tap gives (0 + 1) % 2 = 1 (register); a second tap gives
            // (1 + 1) % 2 = 0.
            loginOrReg = (loginOrReg + 1) % 2
            when (loginOrReg) {
                0 -> {
                    // INVISIBLE hides the code row but keeps its space in the layout.
                    binding.llRegCode.visibility = View.INVISIBLE
                    binding.tvRegister.text = "账户注册"
                }
                1 -> {
                    binding.llRegCode.visibility = View.VISIBLE
                    binding.tvRegister.text = "已有账号？ 登录"
                }
            }
        }

        /**
         * region-记住密码
         */
        val remember = SPUtils.get(context, "user.remember", false) as Boolean
        if (remember) {
            val user = SPUtils.get(context, "user.account", "") as String
            val psw = SPUtils.get(context, "user.password", "") as String
            binding.etUserMobile.setText(user)
            binding.etPassword.setText(psw)
            // callOnClick runs the same listener synchronously, so the saved values still go
            // through the empty checks; an empty stored password shows the toast instead of
            // sending a request.
            binding.btLogin.callOnClick()
        } else {
            binding.etUserMobile.setText("")
            binding.etPassword.setText("")
        }
        // The checkbox starts from the stored flag, and onLoginSuccess writes the checkbox state
        // back under the same key.
        binding.mcbRemember.isChecked = remember
        /**
         * endregion
         */

        /**
         * region-隐私协议
         */
        Log.e("LoginActivity", "隐私协议:" + SPUtils.get(context, "user.agree", false))
        // A missing key reads as the default false, so the dialog appears on every start until its
        // callback has stored true.
        if (SPUtils.get(context, "user.agree", false) == false) {
            PrivacyDialog.Builder().activity(this)
                .callback {
                    SPUtils.put(context, "user.agree", true)
                }.build().show()
        }
        /**
         * endregion
         */
    }

    /**
     * Reports through handler: what 1 with the server msg on code 0, what 0 with the server msg or
     * a fixed text otherwise, and what -1 with no obj when the request itself fails.
     */
    private fun postLoginRequest(account: String, password: String) {

        // 构建JSON类型的参数对象
        val paramsObj = JSONObject().apply {
            put("mobile", account)
            put("password", password)
        }

        val body = JSONObject.toJSONString(paramsObj).toRequestBody("application/json".toMediaTypeOrNull())

        NetUtil.doPost(
            ServerHost.url("http://203.0.113.10/forest-java/") + "/app/login",
            body,
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    val message = Message.obtain()
                    // Any what other than 1 reaches onLoginFailed, and here obj stays null, so
                    // that method receives null.
                    message.what = -1
                    handler.sendMessage(message)
                    Log.e("登录失败！", "" + e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    val message = Message.obtain()
                    try {
                        // The predicate trims every leading and trailing character at or below a
                        // space, control characters included; a missing body yields null text.
                        val text = response.body?.string()?.trim { it <= ' ' }
                        val result = JSON.parseObject(text)
                        // getInteger returns a nullable Integer, so a reply without code compares
                        // unequal to 0 and takes the failure branch.
                        if (result.getInteger("code") == 0) {
                            // Stored before the message is sent because onLoginSuccess builds the
                            // userInfo URL from Global.token.
                            Global.token = result.getString("token")
                            message.what = 1
                            message.obj = result.getString("msg")
                        } else {
                            message.what = 0
                            message.obj = result.getString("msg")
                        }
                    } catch (e: Exception) {
                        // Only null-pointer errors are logged, but every exception ends as what 0
                        // with the fixed failure text.
                        if (e is NullPointerException) {
                            Log.e("network error!", "" + e.message)
                        }
                        message.what = 0
                        message.obj = "登陆失败！"
                    }
                    // One send after the try/catch, so each response produces exactly one message.
                    handler.sendMessage(message)
                }
            })
    }

    /**
     * Same request shape as postLoginRequest plus regCode, reporting to regHandler with the same
     * what values and no token stored.
     */
    private fun postRegisterRequest(account: String, password: String, regCode: String) {
        // 构建JSON类型的参数对象
        val paramsObj = JSONObject().apply {
            put("mobile", account)
            put("password", password)
            put("regCode", regCode)
        }

        val body = JSONObject.toJSONString(paramsObj).toRequestBody("application/json".toMediaTypeOrNull())

        NetUtil.doPost(
            ServerHost.url("http://203.0.113.10/forest-java/") + "/app/register",
            body,
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    val message = Message.obtain()
                    message.what = -1
                    regHandler.sendMessage(message)
                    Log.e("注册失败！", "" + e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    val message = Message.obtain()
                    try {
                        // The !! turns a missing body into a NullPointerException, which the catch
                        // below logs and reports as failure.
                        val text = response.body!!.string().trim { it <= ' ' }
                        val result = JSON.parseObject(text)
                        Log.i("response", text)
                        if (result.getInteger("code") == 0) {
                            message.what = 1
                            message.obj = result.getString("msg")
                        } else {
                            message.what = 0
                            message.obj = result.getString("msg")
                        }
                    } catch (e: Exception) {
                        if (e is NullPointerException) {
                            Log.e("network error!", "" + e.message)
                        }
                        message.what = 0
                        message.obj = "注册失败！"
                    }
                    regHandler.sendMessage(message)
                }
            })
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() { //handler接收到消息后就会执行此方法
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                onLoginSuccess((msg.obj).toString())
            } else {
                onLoginFailed(msg.obj?.toString())
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private val regHandler: Handler = object : Handler() { //handler接收到消息后就会执行此方法
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // String concatenation turns a null obj into the text "null", which is what
                // onRegFailed gets for the what -1 case.
                onRegSuccess("" + (msg.obj))
            } else {
                onRegFailed("" + (msg.obj))
            }
        }
    }

    /**
     * Chains a second request with the new token; its failures go back through handler with what
     * 0, so they reach onLoginFailed, never this method again.
     */
    fun onLoginSuccess(message: String?) {
        Toasts.showLong("登录成功!正在载入数据...")
        val url =
            ServerHost.url("http://203.0.113.10/forest-java/") + "/app/userInfo?token=" + Global.token

        NetUtil.doGet(url, object : Callback {
            @SuppressLint("HandlerLeak")
            override fun onResponse(call: Call, response: Response) {
                Message.obtain()
                try {
                    val text = response.body!!.string().trim { it <= ' ' }
                    val result = JSON.parseObject(text)
                    Log.i("response", text)
                    if (result.getInteger("code") == 0) {
                        val jsonObject = result.getJSONObject("user")
                        Global.currUser = UserModel()
                        Global.currUser!!.userId = jsonObject.getLong("userId")
                        Global.currUser!!.username = jsonObject.getString("username")
                        Global.currUser!!.mobile = jsonObject.getString("mobile")
                        // The password comes from the input field, not from the user record in the
                        // response.
                        Global.currUser!!.password = binding.etPassword.text.toString()
                        val teamId = jsonObject.getLong("teamId")
                        Global.currUser!!.teamId = teamId
                        SPUtils.put(
                            applicationContext,
                            "user.token",
                            Global.token!!)
                        SPUtils.put(
                            applicationContext,
                            "user.userMobile",
                            Global.currUser!!.mobile)
                        SPUtils.put(
                            applicationContext,
                            "user.account",
                            Global.currUser!!.mobile)
                        // Example: with the box unchecked an empty string is saved, so a later
                        // remembered start fills an empty password and the empty-field check stops
                        // the auto submit.
                        SPUtils.put(
                            applicationContext,
                            "user.password",
                            if (binding.mcbRemember.isChecked) Global.currUser!!.password else "")

                        // A null teamId is saved as -1L.
                        SPUtils.put(
                            applicationContext,
                            "user.teamId",
                            Global.currUser!!.teamId ?: -1L)
                        SPUtils.put(
                            applicationContext,
                            "user.userId",
                            Global.currUser!!.userId)
                        SPUtils.put(
                            applicationContext,
                            "user.username",
                            Global.currUser!!.username)
                        // Written last; onCreate reads this flag on the next start to decide
                        // whether to refill and submit.
                        SPUtils.put(applicationContext,
                            "user.remember",
                            binding.mcbRemember.isChecked)

                        val intent = Intent(this@LoginActivity, MainMapActivity::class.java)
                        intent.putExtra("account", Global.currUser!!.mobile)
                        this@LoginActivity.startActivity(intent)
                        // Finishing removes this screen, so Back from the map does not return to
                        // login.
                        this@LoginActivity.finish()
                    } else {
                        // obtainMessage sets what to 0, routing to onLoginFailed; the elvis
                        // supplies the fixed text when msg is absent.
                        handler.sendMessage(handler.obtainMessage(0, result.getString("msg") ?: "登陆失败！"))
                    }
                } catch (e: Exception) {
                    if (e is NullPointerException) {
                        Log.e("network error!", "" + e.message)
                    }
                    handler.sendMessage(handler.obtainMessage(0, "登陆失败！"))
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.sendMessage(handler.obtainMessage(0, "登陆失败！"))
                Log.e("登录失败！", "" + e.message)
            }
        })

    }

    /**
     * Puts the screen back into login mode, matching the register link's 0 case; the typed account
     * and password stay in their fields.
     */
    fun onRegSuccess(message: String?) {
        Toasts.showLong("注册成功，请重新登录.")
        loginOrReg = 0
        binding.llRegCode.visibility = View.INVISIBLE
        binding.tvRegister.text = "账户注册"
    }

    /**
     * Can receive null when the login request failed before any response.
     */
    fun onLoginFailed(message: String?) {
        Toasts.showShort(message)
    }

    fun onRegFailed(message: String?) {
        Toasts.showShort(message)
    }
}
