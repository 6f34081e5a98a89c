/*
 * Shows the user's share-commission account and lets them invite friends, upload a payment QR
 * image and ask for a withdrawal. loadInfo posts to the share endpoint and replaces master with
 * the parsed account. It also sets infoLoaded and renders the totals and fan rows. Those two
 * fields decide what the payment button and withdraw() do. The upload path runs in steps:
 * showUploadDialog resets pickedImage and records its dialog and binding, and the image picker
 * fills pickedImage and the preview. uploadPayment then sends the image as Base64 and reloads the
 * info, so payment_img and the buttons reflect the new upload. Every screen-size dialog is built
 * by fullScreenDialog. loading() and loadingDismiss() share one progress dialog.
 */
package com.jalrinor.fire.ui.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.databinding.ActivityShareCommissionBinding
import com.jalrinor.fire.databinding.DialogPaymentUploadedBinding
import com.jalrinor.fire.databinding.DialogUploadPaymentBinding
import com.jalrinor.fire.databinding.DialogViewPaymentBinding
import com.jalrinor.fire.im.UserRongCloud
import com.jalrinor.fire.model.ShareFan
import com.jalrinor.fire.model.ShareMasterInfo
import com.jalrinor.fire.network.OkHttpUtils
import com.jalrinor.fire.network.ServerHost
import com.jalrinor.fire.ui.adapter.ShareFanAdapter
import com.jalrinor.fire.ui.dialog.SharePopupDialog
import com.jalrinor.fire.utils.SPUtils
import com.jalrinor.fire.utils.WechatShareHelper
import com.jalrinor.fire.utils.utils
import okhttp3.Call
import okhttp3.Response

/**
 * 分享赚佣金：佣金比例、可提现 / 提现中 / 已提现金额、拉新粉丝列表；邀请好友（分享弹窗），
 * 上传 / 查看收款码，提现（先上传收款码，再由客服按收款码打款），联系客服。
 */
class ShareCommissionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityShareCommissionBinding
    private val fanAdapter = ShareFanAdapter()
    /**
     * Holds default values until loadInfo replaces it with the server's data; infoLoaded tells the
     * two apart.
     */
    private var master = ShareMasterInfo()
    /**
     * Becomes true only after a reply has been parsed, and withdraw() refuses to go on until then.
     */
    private var infoLoaded = false
    private var progressDialog: ProgressDialog? = null

    private var uploadDialog: Dialog? = null
    /**
     * Points at the views of the most recently opened upload dialog; the picker result writes its
     * preview there.
     */
    private var uploadBinding: DialogUploadPaymentBinding? = null
    private var pickedImage: Uri? = null

    /**
     * Registered as a field initializer, because the launcher has to exist before the activity is
     * started. When the picker is cancelled, uri is null and the earlier choice and preview stay
     * as they were.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            pickedImage = uri
            uploadBinding?.ivUploadPreview?.setImageURI(uri)
            uploadBinding?.uploadHint?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareCommissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvFans.layoutManager = LinearLayoutManager(this)
        binding.rvFans.adapter = fanAdapter
        binding.btnBack.setOnClickListener { finish() }
        binding.btnInvite.setOnClickListener { invite() }
        binding.btnPayment.setOnClickListener {
            // A blank payment_img opens the upload dialog; otherwise the stored QR image is shown.
            if (master.payment_img.isBlank()) showUploadDialog() else showPaymentDialog()
        }
        binding.btnWithdraw.setOnClickListener { withdraw() }
        binding.btnService.setOnClickListener {
            // loading and loadingDismiss are passed in as the two callbacks around opening the
            // service chat.
            UserRongCloud.openChatAfterDelay(this, { loading() }, { loadingDismiss() })
        }
        loadInfo()
    }

    /** /app/share/get → {master_info, fans} */
    private fun loadInfo() {
        OkHttpUtils.postAsyn(ServerHost.url(SHARE_INFO_URL), object : OkHttpUtils.Callback<Any>() {
            // A failed request changes nothing, so infoLoaded stays false and withdraw() keeps
            // asking the user to retry.
            override fun onError(call: Call?, e: Exception?) {
            }

            override fun onResponse(result: Any?, response: Response?) {
                // Any result that is not a JSONObject ends the update silently.
                val value = result as? JSONObject ?: return
                // A missing master_info is treated as an empty object. The rate then becomes 0
                // through getIntValue, payment_img becomes "" and each amount becomes "0".
                val info = value.getJSONObject("master_info") ?: JSONObject()
                master = ShareMasterInfo(
                    info.getIntValue("commission_rate"),
                    info.getString("payment_img") ?: "",
                    info.getString("unwithdraw") ?: "0",
                    info.getString("withdrawing") ?: "0",
                    info.getString("withdrawn") ?: "0"
                )
                infoLoaded = true
                val fans = ArrayList<ShareFan>()
                // Entries that are not objects are skipped, and missing fields fall back to "",
                // "0" and "".
                value.getJSONArray("fans")?.forEach { item ->
                    val fan = item as? JSONObject ?: return@forEach
                    fans.add(ShareFan(fan.getString("phone") ?: "", fan.getString("price") ?: "0", fan.getString("register_time") ?: ""))
                }
                showInfo(fans)
            }
        })
    }

    private fun showInfo(fans: List<ShareFan>) {
        binding.tvCommissionRate.text = "佣金比例：${master.commission_rate}%"
        binding.tvUnwithdraw.text = "可提现：¥ ${master.unwithdraw}"
        binding.tvWithdrawing.text = "提现中：¥ ${master.withdrawing}"
        binding.tvWithdrawn.text = "已提现：¥ ${master.withdrawn}"
        binding.tvCommissionTips.text = "好友通过你的邀请注册并开通会员，你可获得 ${master.commission_rate}% 的佣金"
        fanAdapter.setData(fans, true)
        // The empty-state label shows only when no fan rows were parsed.
        binding.tvEmpty.visibility = if (fans.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun withdraw() {
        if (!infoLoaded) {
            Toasts.showShort("数据加载中，请稍后重试")
            // The load is started again here so that a second tap can succeed.
            loadInfo()
            return
        }
        // The amounts are kept as strings. "12.50" parses to 12.5 and passes this check, while
        // "0", "" or "abc" all become 0.0 or less and stop here.
        if ((master.unwithdraw.toDoubleOrNull() ?: 0.0) <= 0.0) {
            Toasts.showShort("暂无可提现佣金")
            return
        }
        // A withdrawal needs a payment image, so the user is sent straight to the upload dialog.
        if (master.payment_img.isBlank()) {
            Toasts.showShort("请先上传收款码")
            showUploadDialog()
            return
        }
        // 佣金由客服按收款码打款
        UserRongCloud.openChatAfterDelay(this, { loading() }, { loadingDismiss() })
    }

    /** 邀请好友：取分享信息后弹出分享弹窗 */
    private fun invite() {
        OkHttpUtils.postAsyn(ServerHost.url(OPEN_SCREEN_URL), object : OkHttpUtils.Callback<Any>() {
            override fun onError(call: Call?, e: Exception?) {
            }

            override fun onResponse(result: Any?, response: Response?) {
                // The dialog is shown only when the reply carries a "share_info" object; otherwise
                // nothing happens.
                val share = (result as? JSONObject)?.getJSONObject("share_info") ?: return
                val info = MainMapActivity.shareInfo(share)
                // The reply arrives asynchronously, so the screen may already be closing; no
                // dialog is shown in that case.
                if (isFinishing) return
                SharePopupDialog(this@ShareCommissionActivity, info, object : SharePopupDialog.OnShareActionListener {
                    override fun onShareFriend() {
                        // The boolean selects the target: false shares to a friend here, and true
                        // shares to the timeline in onShareTimeline.
                        WechatShareHelper.shareToWeChat(this@ShareCommissionActivity, info, false)
                    }

                    override fun onShareTimeline() {
                        WechatShareHelper.shareToWeChat(this@ShareCommissionActivity, info, true)
                    }

                    override fun onShareLink() {
                        // A blank command copies nothing and shows no toast.
                        if (info.command.isBlank()) return
                        utils.copyToClipboard(info.command)
                        Toasts.showShort("链接已复制")
                    }
                }).show()
            }
        })
    }

    private fun showUploadDialog() {
        val dialogBinding = DialogUploadPaymentBinding.inflate(layoutInflater)
        val dialog = fullScreenDialog(dialogBinding.root)
        // The selection is cleared so that an image picked in an earlier dialog is not uploaded
        // from this new one.
        pickedImage = null
        uploadBinding = dialogBinding
        uploadDialog = dialog
        dialogBinding.uploadDialogMask.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnUploadClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.uploadArea.setOnClickListener { pickImage.launch("image/*") }
        dialogBinding.btnUploadConfirm.setOnClickListener { uploadPayment() }
        dialog.show()
    }

    private fun uploadPayment() {
        val uri = pickedImage
        if (uri == null) {
            Toasts.showShort("请先选择收款码图片")
            return
        }
        // A read that throws, or a provider that returns no stream, gives null here; a file that
        // is empty is rejected in the next check as well.
        val bytes = try {
            contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        }
        if (bytes == null || bytes.isEmpty()) {
            Toasts.showShort("读取图片失败")
            return
        }
        val params = JSONObject()
        // NO_WRAP keeps the Base64 text on a single line. For example, 3 bytes encode to 4
        // characters with no line breaks.
        params["payment_img"] = Base64.encodeToString(bytes, Base64.NO_WRAP)
        loading()
        // The progress dialog is shown before the post, and both callbacks dismiss it.
        OkHttpUtils.postAsyn(ServerHost.url(UPLOAD_PAYMENT_URL), params, object : OkHttpUtils.Callback<Any>() {
            override fun onError(call: Call?, e: Exception?) {
                loadingDismiss()
                Toasts.showShort("上传失败")
            }

            // The result body is not read here: reaching onResponse closes the upload dialog,
            // confirms the upload and reloads the info. After the reload, the payment button opens
            // the view dialog once payment_img is non-blank.
            override fun onResponse(result: Any?, response: Response?) {
                loadingDismiss()
                uploadDialog?.dismiss()
                showUploadedDialog()
                loadInfo()
            }
        })
    }

    private fun showUploadedDialog() {
        val dialogBinding = DialogPaymentUploadedBinding.inflate(layoutInflater)
        val dialog = fullScreenDialog(dialogBinding.root)
        dialogBinding.uploadedDialogMask.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnUploadedClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnUploadedConfirm.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** 查看收款码；相对地址拼 oss_url */
    private fun showPaymentDialog() {
        val dialogBinding = DialogViewPaymentBinding.inflate(layoutInflater)
        val dialog = fullScreenDialog(dialogBinding.root)
        var url = master.payment_img
        // A path that does not start with "http" (so "https" passes too) gets the stored "oss_url"
        // prefix, or the default when that key is unset. For example, "a/b.png" becomes oss_url +
        // "a/b.png".
        if (!url.startsWith("http")) url = SPUtils.get(this, "oss_url", "http://oss.example/app/imgs/").toString() + url
        Glide.with(this).load(url).placeholder(R.drawable.placeholder_loading).into(dialogBinding.ivPaymentQr)
        dialogBinding.viewDialogMask.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnViewClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnViewConfirm.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnReupload.setOnClickListener {
            dialog.dismiss()
            showUploadDialog()
        }
        dialog.show()
    }

    /**
     * The transparent background and the match-parent size let each dialog layout's own mask view
     * cover the screen and catch taps outside the card.
     */
    private fun fullScreenDialog(view: View): Dialog {
        val dialog = Dialog(this)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    private fun loading() {
        // Any earlier progress dialog is closed first so only one is ever showing;
        // setCancelable(false) means the back key cannot close it.
        loadingDismiss()
        progressDialog = ProgressDialog(this).apply {
            setMessage("加载中...")
            setCancelable(false)
            show()
        }
    }

    private fun loadingDismiss() {
        // The field still holds the dialog after dismissal; the isShowing check makes repeated
        // calls harmless.
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
    }

    /**
     * Each address is passed through ServerHost.url before it is posted.
     */
    companion object {
        private const val SHARE_INFO_URL = "https://api.service.example/app/share/get"
        private const val OPEN_SCREEN_URL = "https://api.service.example/app/open_screen/get"
        private const val UPLOAD_PAYMENT_URL = "https://api.service.example/app/share/upload_payment"
    }
}
