/*
 * Close callback for the guide popup that logs the close and then runs the pending completion
 * action.
 */
package com.jalrinor.fire.ui.activity

import android.util.Log

internal class GuidePopupClosed(
    private val onComplete: () -> Unit
) : () -> Unit {

    override fun invoke() {
        Log.i("0105", "MainMapActivity: 引导弹窗已关闭")
        onComplete()
    }
}
