/*
 * Renders the account screen: the VIP badge and expiry, the stored phone number split into groups,
 * a customer-service unread badge, and buttons for login, logout, account cancellation, policy
 * pages and navigation to liked points and traces. onCreateView inflates the binding, and
 * onViewCreated wires the click listeners and registers unreadListener with CsrUnreadBadge, which
 * onDestroyView removes again. onStart paints VIP state from what Vip already holds, while
 * onResume calls checkUser, which asks LoginDao with the stored phone and token and repaints once
 * a reply with what == 1 arrives. The "token" and "phone" preference keys are read by checkUser
 * and logOff and removed by backToLogin and exit.
 */
package com.jalrinor.fire.ui.fragment

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alibaba.fastjson.JSON
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.jalrinor.fire.FireApplication
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.customerservice.im.CsrUnreadBadge
import com.jalrinor.fire.dao.LoginDao
import com.jalrinor.fire.databinding.FragmentMineBinding
import com.jalrinor.fire.im.CsrLog
import com.jalrinor.fire.im.UserRongCloud
import com.jalrinor.fire.ui.activity.LoginActivity
import com.jalrinor.fire.ui.activity.MainActivity
import com.jalrinor.fire.ui.activity.NewLoginActivity
import com.jalrinor.fire.ui.activity.ShareCommissionActivity
import com.jalrinor.fire.ui.activity.ToolBarActivity
import com.jalrinor.fire.ui.activity.VipActivity
import com.jalrinor.fire.ui.activity.WebViewActivity
import com.jalrinor.fire.utils.LoginCheckUtil
import com.jalrinor.fire.utils.SPUtils
import com.jalrinor.fire.vip.Vip

class MineFragment:Fragment() {


    /**
     * Set in onCreateView; every listener that goes through binding relies on this being non-null
     * when it fires.
     */
    private var _binding: FragmentMineBinding? = null

    private var isLogin = false

    /**
     * Created by loading() and closed by loadingDismiss(); each loading() call replaces the
     * reference, so only the latest dialog can be dismissed here.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Kept as a field because the popup uses autoDismiss(false), so the logOff handler must close
     * it through this reference after a successful cancellation.
     */
    var popupView: BasePopupView? = null

    /**
     * Throws NullPointerException whenever _binding is null, so it may only be used while the view
     * exists.
     */
    private val binding get() = _binding!!

    /** 客服未读数小红点（与 CsrUnreadBadge 联动；TextView ID 与 fragment_mine.xml 一致：contactus_unread）。 */
    private val unreadListener: (Int) -> Unit = { count ->
        _binding?.contactusUnread?.let { badge ->
            if (count > 0) {
                // The safe call on _binding makes the listener do nothing when a count arrives
                // while no view exists.
                badge.visibility = View.VISIBLE
                // Caps the label: a count of 150 shows "99+", 42 shows "42", and zero or a
                // negative count hides the badge.
                badge.text = if (count > 99) "99+" else count.toString()
            } else {
                badge.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Repaints only in the VIP case, so a non-VIP state leaves the layout's default icon and text;
     * the three click listeners are set again on every start, replacing the previous ones.
     */
    override fun onStart() {
        super.onStart()
        Log.e("ddd","back");
        var isVip=Vip.isVip()
        if (isVip){
            binding.vipicon.setImageResource(R.drawable.vip)
            binding.viptitle.text=Vip.getVipTime()
            binding.viptitle.setTextColor(Color.parseColor("#FFC665"))
        }
        binding.viptitle.setOnClickListener {
            var intent = Intent(activity, VipActivity::class.java);
            startActivity(intent);
        }
        binding.vipicon.setOnClickListener {
            var intent = Intent(activity, VipActivity::class.java);
            startActivity(intent);
        }
        binding.tovip.setOnClickListener {
            var intent = Intent(activity, VipActivity::class.java);
            startActivity(intent);
        }
    }

    /**
     * Reads "token" and "phone" with "" defaults. The slicing takes characters 0–2, 3–6 and 7–10,
     * so "13812345678" becomes "138-1234-5678"; a non-empty phone needs at least 11 characters,
     * and any extra characters are dropped.
     */
    private fun checkUser(){
        var token = SPUtils.get(activity,"token","")
        var phone = SPUtils.get(activity,"phone","")

        if (phone.toString().length>0){
            val str=phone.toString();
            var a=str.substring(0,3)
            var b=str.substring(3,7)
            var c=str.substring(7,11)
            val join = a+"-"+b+"-"+c
            binding.username?.setText(join)
        }

        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here because checkUser runs from onResume; a reply with what == 1 is read as a JSON
        // string in obj.
        LoginDao.checkUser(phone.toString(),token.toString(),object :Handler(){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                try {
                    if (msg.what == 1) {
                        //登录成功
                        val out = msg.obj as String;
                        val jso = JSON.parseObject(out)
                        // Without "user_info", Vip keeps its previous values, but the VIP repaint
                        // below still runs from them.
                        if (jso.containsKey("user_info")){
                            val userinfo = jso.getJSONObject("user_info")
                            Vip.setUserStatus(userinfo.getInteger("identity"))
                            Vip.setVipName(userinfo.getString("identity_text"))
                            Vip.setVipTime(userinfo.getString("membership_end_time"))
                            val ossUrl = userinfo.getString("oss_url")
                            // An empty or missing oss_url leaves any previously saved value in
                            // place.
                            if (!ossUrl.isNullOrEmpty()) {
                                com.jalrinor.fire.utils.SPUtils.put(activity, "oss_url", ossUrl)
                            }
                        }
                        var isVip=Vip.isVip()
                        if (isVip){
                            binding.vipicon.setImageResource(R.drawable.vip)
                            binding.viptitle.setText(Vip.getVipTime())
                            binding.viptitle.setTextColor(Color.parseColor("#FFC665"))
                        }
                    }
                }catch (e:Exception){
                    // Parse or cast failures are logged and swallowed, leaving the screen as it
                    // was.
                    Log.e(ContentValues.TAG, "checkUser handleMessage failed", e)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isLogin = LoginCheckUtil.isLogin(activity)
        bindTvLoginClick()

        // findViewById returns null if the id is not under nestedSv, so each of these rows must
        // live in that subtree.
        val tvLogout = binding.nestedSv.findViewById<TextView>(R.id.tv_logout)
        tvLogout.setOnClickListener { showLogoutDialog() }
        val tvSetPwd = binding.nestedSv.findViewById<TextView>(R.id.tv_like_point)
        tvSetPwd.setOnClickListener {
            findNavController().navigate(R.id.action_MineFragment_to_LikePointsFragment)
        }
        val tvAbout = binding.nestedSv.findViewById<TextView>(R.id.tv_like_trace)
        tvAbout.setOnClickListener {
            findNavController().navigate(R.id.action_MineFragment_to_LikeTracesFragment)
        }
        val tvClearData = binding.nestedSv.findViewById<TextView>(R.id.tv_clear_data)
        tvClearData.setOnClickListener { showClearDataDialog() }
        binding.ibtnClose.setOnClickListener { activity?.finish() }


        binding.shareCommission.setOnClickListener {
            startActivity(Intent(activity, ShareCommissionActivity::class.java))
        }


        refreshUI()
        Log.e(ContentValues.TAG, "onViewCreated: ")
        // 客服未读小红点：进入页面时刷新一次，同时注册监听
        CsrUnreadBadge.addListener(unreadListener)
        // Runs after addListener, so the listener is already registered when this refresh reports
        // a count.
        CsrUnreadBadge.refresh()
    }

    override fun onDestroyView() {
        // Removal needs the same lambda instance that was added, which is why unreadListener is a
        // stored val and not an inline lambda.
        CsrUnreadBadge.removeListener(unreadListener)
        super.onDestroyView()
    }

    /**
     * Also called from onLogout after preferences are cleared. The login button starts
     * LoginActivity for a result with request code 201.
     */
    fun bindTvLoginClick() {
        binding.tvLogin.setOnClickListener {
            val intent = Intent(activity, LoginActivity::class.java)
            startActivityForResult(intent, 201)
        }
        binding.backIcon.setOnClickListener { activity?.finish() }
        binding.exit.setOnClickListener {
            val builder = AlertDialog.Builder(activity);
            // setCancelable(false) means only the two buttons close the dialog; "是" runs the full
            // backToLogin path.
            builder.setMessage("确认退出登录吗？").setCancelable(false)
                .setPositiveButton("是") { dialog, id ->
                    backToLogin()
                }
                .setNegativeButton("否") { dialog, id ->
                    // 如果选择不需要，就关闭 Dialog
                }
            val alertDialog = builder.create()
            alertDialog.show()
        }

        binding.contactus.setOnClickListener {
            CsrLog.i("我的页面点击找客服")
            // The two lambdas let UserRongCloud show and hide this fragment's progress dialog
            // around the delayed chat opening.
            UserRongCloud.openChatAfterDelay(requireActivity(), { loading() }, { loadingDismiss() })
        }

        binding.privacy.setOnClickListener {
            var intent = Intent(activity, WebViewActivity::class.java);
            intent.putExtra("url", "http://oss.mineapp.example/app/privacy_file/privacy_policy.html");
            // The "show" extra is passed as true along with the page URL for WebViewActivity to
            // read.
            intent.putExtra("show", true);
            startActivity(intent);
        }

        binding.user.setOnClickListener {
            var intent = Intent(activity, WebViewActivity::class.java);
            intent.putExtra("url", "http://oss.mineapp.example/app/privacy_file/user_protocol.html");
            intent.putExtra("show", true);
            startActivity(intent);
        }

        binding.cancel.setOnClickListener {
            var stringBuilder=StringBuilder().append("注销账号后，您将无法自行重新注册。")
            stringBuilder.append("请谨慎考虑是否注销账号。")
            stringBuilder.append("\n"+"请输入注销原因");
            // The text typed into the popup arrives as `it` and is sent to LoginDao.logOff as the
            // cancellation reason, along with the stored phone and token. Because autoDismiss is
            // false, a reply other than what == 1 leaves the popup open.
            popupView=XPopup.Builder(context)
                .autoDismiss(false)
                .asInputConfirm("确认注销", stringBuilder.toString(),"",""
                    ,{
                        var token = SPUtils.get(activity,"token","")
                        LoginDao.logOff(SPUtils.get(activity,"phone","").toString(),token.toString(),it,object : Handler(){
                            override fun handleMessage(msg: Message) {
                                super.handleMessage(msg)
                                try {
                                    Log.e(ContentValues.TAG, "handleMessagehandleMessage: "+msg.what )
                                    if (msg.what==1){
                                        Toasts.showLong("注销成功")
                                        // backToLogin finishes the activity, and the popup is
                                        // dismissed afterwards through the stored popupView.
                                        backToLogin()
                                        popupView?.dismiss()
                                    }
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }
                        })
            }
                    ,null,R.layout.dialog_user).show()
        }
    }

    fun loading(){
        progressDialog = ProgressDialog(activity);
        progressDialog?.setMessage("加载中...");
        // Not cancelable, so only loadingDismiss() can close it.
        progressDialog?.setCancelable(false);
        progressDialog?.show();
    }

    fun loadingDismiss(){
        // The null and isShowing checks make this a no-op when nothing was shown or the dialog is
        // already closed.
        if (progressDialog!=null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss();
            }
        }
    }

    /**
     * Removes only "token" and "phone"; other preference keys survive. CLEAR_TASK together with
     * NEW_TASK clears the current task before NewLoginActivity starts, so back cannot return here.
     */
    fun backToLogin() {
        UserRongCloud.logout(requireContext());
        SPUtils.remove(activity, "token");
        SPUtils.remove(activity, "phone");
        Toasts.showShort("退出成功");
        val intent = Intent(activity, NewLoginActivity::class.java);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        activity?.finish();
    }

    /**
     * Shows a one-button "提示" dialog whose "确定" button just dismisses it.
     */
    private fun showDialog(message: String) {
        AlertDialog.Builder(activity).run {
            setTitle("提示")
            setMessage(message)
            setPositiveButton("确定") { dialog, which ->
                dialog.dismiss()
            }
            show()
        }
    }

    /**
     * 展示退出框
     */
    private fun showLogoutDialog() {
        // When not logged in, only a toast is shown and no dialog appears.
        if (LoginCheckUtil.isLogin(FireApplication.context)) {
            AlertDialog.Builder(activity).run {
                setTitle("提示")
                setMessage("您确定要退出登录吗?")
                setPositiveButton("确定") { dialog, which ->
                    Toasts.showShort("退出成功");
                    onLogout()
                }
                setNegativeButton("取消") { dialog, which ->
                    Toasts.showShort("已取消");
                }
                show()
            }
        } else {
            Toasts.showShort("您未登录");
        }
    }

    /**
     * 展示清除数据框
     */
    private fun showClearDataDialog() {
        AlertDialog.Builder(activity).run {
            setTitle("提示")
            setMessage("您确定要删除所有地图缓存数据吗?")
            setPositiveButton("确定") { dialog, which ->
                Toasts.showShort("删除");
            }
            setNegativeButton("取消") { dialog, which ->
                Toasts.showShort("取消");
            }
            show()
        }
    }

    /**
     * openPwdDialog 打开修改密码界面
     */
    private fun showPasswordDialog() {
        val editText = EditText(activity)
        // Numeric input only; an empty entry shows a toast, and any other text is stored under the
        // "password" key.
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        val inputDialog: AlertDialog.Builder = AlertDialog.Builder(activity)
        inputDialog.setTitle("请输入新密码").setView(editText)
        inputDialog.setPositiveButton(
            "确定"
        ) { dialog, which ->
            if ("" != editText.text.toString()) {
                SPUtils.put(activity, "password", editText.text.toString())
                dialog.dismiss()
            } else {
                Toasts.showShort("您输入的密码不能为空")
            }
        }.setNegativeButton("取消") { dialog, which -> dialog.dismiss() }.show()
    }

    /**
     * 退出登录
     */
    private fun onLogout() {
        // 判断是否登录
        isLogin = LoginCheckUtil.isLogin(FireApplication.context)
        if (isLogin) {
            // 已经登录那么
            UserRongCloud.logout(requireContext()) // 断开融云连接再清空本地数据
            // Unlike backToLogin, which removes two keys, this clears every stored key after the
            // chat connection has been closed.
            SPUtils.clear(FireApplication.context) // 清除全部数据
            refreshUI()
            bindTvLoginClick()

            // 重启 MainActivity
            val intent = Intent(activity, MainActivity::class.java)
            // If MainActivity is already in the task, the activities above it are finished instead
            // of stacking a new copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } else {
            Toasts.showShort("您未登录不用注销");
        }
        refreshUI()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so VIP state refetched from the server shows up after returning
        // from VipActivity.
        checkUser()
        refreshUI()
        // 返回页面时主动刷新一次未读数
        CsrUnreadBadge.refresh()
    }

    override fun onPause() {
        super.onPause()
        refreshUI()
    }

    fun back(view: View) {
        activity?.finish();
    }

    fun exit(view: View) {
        val builder = AlertDialog.Builder(activity);
        // Unlike backToLogin, this adds no task flags and does not finish the activity, so the
        // current screen stays beneath NewLoginActivity.
        builder.setMessage("确认退出登录吗？").setCancelable(false)
            .setPositiveButton("是") { dialog, id ->
                UserRongCloud.logout(requireContext());
                SPUtils.remove(activity, "token");
                SPUtils.remove(activity, "phone");
                Toasts.showShort("退出成功");
                val intent = Intent(activity, NewLoginActivity::class.java);
                startActivity(intent);
            }
            .setNegativeButton("否") { dialog, id ->
                // 如果选择不需要，就关闭 Dialog
            }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    fun setToolbar(view: View) {
        // Opens ToolBarActivity with no extras.
        var intent = Intent(activity, ToolBarActivity::class.java);
        startActivity(intent);
    }

    private fun refreshUI() {
    }
}
