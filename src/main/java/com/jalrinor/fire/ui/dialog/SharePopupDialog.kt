/*
 * Shows a full-screen share dialog with three share actions and a formatted maximum amount taken
 * from an OpenScreenShareInfo, forwarding each choice to OnShareActionListener. show() builds a
 * new Dialog on every call unless the previous one is still showing; the dialog field exists only
 * for that check. The mask, the close button and the three share buttons all dismiss the dialog
 * first, and the share buttons then call their listener method.
 */
package com.jalrinor.fire.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalrinor.fire.R
import com.jalrinor.fire.model.OpenScreenShareInfo
import java.math.BigDecimal
import java.math.RoundingMode

class SharePopupDialog(
    private val activity: Activity,
    private val info: OpenScreenShareInfo,
    private val listener: OnShareActionListener
) {

    private val tag = "SharePopupDialog"
    private var dialog: Dialog? = null

    interface OnShareActionListener {
        fun onShareFriend()
        fun onShareTimeline()
        fun onShareLink()
    }

    fun show() {
        // A dismissed dialog no longer counts as showing, so a later call builds a fresh one.
        if (dialog?.isShowing == true) return
        Log.i(tag, "展示分享弹窗 info=$info")

        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_popup, null)
        val dlg = Dialog(activity)
        dlg.setContentView(view)
        dlg.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Filling the screen with a transparent window lets share_popup_mask catch taps outside
        // the content and close the dialog.
        dlg.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        view.findViewById<View>(R.id.share_popup_mask).setOnClickListener {
            dlg.dismiss()
        }
        view.findViewById<View>(R.id.btn_share_close).setOnClickListener {
            dlg.dismiss()
        }
        view.findViewById<View>(R.id.btn_share_friend).setOnClickListener {
            dlg.dismiss()
            Log.i(tag, "点击分享给好友")
            listener.onShareFriend()
        }
        view.findViewById<View>(R.id.btn_share_timeline).setOnClickListener {
            dlg.dismiss()
            Log.i(tag, "点击分享朋友圈")
            listener.onShareTimeline()
        }
        view.findViewById<View>(R.id.btn_share_link).setOnClickListener {
            dlg.dismiss()
            Log.i(tag, "点击复制链接")
            listener.onShareLink()
        }

        // commission is only the fallback used when max_amount is blank or cannot be parsed.
        view.findViewById<android.widget.TextView>(R.id.tv_max_amount).text =
            "￥ ${formatAmount(info.max_amount, info.commission)}"

        dialog = dlg
        dlg.show()
    }

    /**
     * Rounds to two decimals HALF_UP: "12.345" gives "12.35". A null or blank value retries with
     * the fallback, so null with commission "3" gives "3.00", and a blank commission ends at
     * "0.00". An unparsable value returns the fallback unformatted: "abc" with commission "3"
     * gives "3".
     */
    private fun formatAmount(value: String?, defaultValue: String?): String {
        val fallback = defaultValue ?: "0.00"
        if (value == null || value.isBlank()) return formatAmount(fallback, null)
        return try {
            BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()
        } catch (e: Exception) {
            Log.w(tag, "金额格式化失败 value=$value", e)
            fallback
        }
    }
}
