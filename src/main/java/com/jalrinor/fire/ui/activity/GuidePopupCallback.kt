/*
 * Decides from the open-screen response whether to show the full-screen guide popup, then lets the
 * flow continue through onComplete. The missing-guide, status-not-1, cycle-not-due and error paths
 * call onComplete directly. The shown path does not call it here; it wraps it in GuidePopupClosed
 * and passes it to showFullScreenGuide as the close callback.
 */
package com.jalrinor.fire.ui.activity

import android.util.Log

import com.jalrinor.fire.R
import com.jalrinor.fire.listener.Future
import com.jalrinor.fire.model.OpenScreenData
import com.jalrinor.fire.utils.SPUtils

// 引导弹窗 Future:
//   - 成功：解析 poster_guide，status=1 且周期判断通过则 showFullScreenGuide，随后记录显示时间
//   - 失败：记录日志后 onComplete
internal class GuidePopupCallback(
    private val onComplete: () -> Unit,
    private val activity: MainMapActivity
) : Future<OpenScreenData> {

    override fun onSuccess(data: OpenScreenData) {
        val guide = data.poster_guide
        if (guide == null) {
            Log.i("0105", "MainMapActivity: poster_guide为空，跳过引导弹窗")
            onComplete()
            return
        }
        if (guide.status != 1) {
            Log.i("0105", "MainMapActivity: 引导弹窗未启用 status=${guide.status}")
            onComplete()
            return
        }
        val shouldShow: Boolean = activity.shouldShowGuidePopup(guide.cycle)
        if (!shouldShow) {
            Log.i("0105", "MainMapActivity: 引导弹窗周期未到 cycle=${guide.cycle}")
            onComplete()
            return
        }
        val isTablet: Boolean = activity.isTablet()
        // Tablets get the pad artwork and every other device gets the phone artwork.
        val guideResId: Int = if (isTablet) R.drawable.openscreen_guide_pad else R.drawable.openscreen_guide_phone
        Log.i("0105", "MainMapActivity: 设备类型=${if (isTablet) "平板" else "手机"}, guideResId=$guideResId")
        Log.i("0105", "MainMapActivity: 显示引导弹窗 guideResId=$guideResId")
        activity.showFullScreenGuide(guideResId, GuidePopupClosed(onComplete))
        // The show time is saved right after the guide is launched, not when it closes, so it is
        // recorded even if the user dismisses the guide at once.
        SPUtils.put(activity, activity.guidePopupLastTimeKey, System.currentTimeMillis())
    }

    override fun onError(e: Exception) {
        Log.e("0105", "MainMapActivity: 获取引导弹窗数据失败", e)
        onComplete()
    }
}
