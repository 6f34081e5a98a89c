/*
 * Callback that sets the view model's tracking mode to ICON_MOVE_MAP_NOT when invoked.
 */
package com.jalrinor.fire.ui.activity

import com.jalrinor.fire.utils.Constant

// 弹窗显示后重置地图跟随模式
internal class TrackModeReset(
    private val activity: MainMapActivity
) : () -> Unit {

    override fun invoke() {
        activity.mainMapViewModel.setTrackMode(
            Constant.Companion.TackingMode.ICON_MOVE_MAP_NOT
        )
    }
}
