/*
 * Connects the share dialog's three actions to the activity. Friend and timeline sharing both call
 * shareToWeChat and differ only in the boolean flag. The link action copies the share command to
 * the clipboard.
 */
package com.jalrinor.fire.ui.activity

import com.jalrinor.fire.Toasts
import com.jalrinor.fire.model.OpenScreenShareInfo
import com.jalrinor.fire.ui.dialog.SharePopupDialog
import com.jalrinor.fire.utils.utils

internal class SharePopupActions(
    private val activity: MainMapActivity,
    private val info: OpenScreenShareInfo
) : SharePopupDialog.OnShareActionListener {

    override fun onShareFriend() {
        activity.shareToWeChat(info, false)
    }

    override fun onShareTimeline() {
        activity.shareToWeChat(info, true)
    }

    override fun onShareLink() {
        val url = info.command
        // A blank command copies nothing and shows no toast.
        if (url.isBlank()) return
        utils.copyToClipboard(url)
        Toasts.showShort("链接已复制")
    }
}
