/*
 * Callback that delegates to the activity's maybeShowSharePopup when invoked.
 */
package com.jalrinor.fire.ui.activity

// 拉起分享弹窗
internal class ShowSharePopupAction(
    private val activity: MainMapActivity
) : () -> Unit {

    override fun invoke() {
        activity.maybeShowSharePopup()
    }
}
