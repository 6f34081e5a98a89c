/*
 * Handles the token response for the Jilin layers. On success it stores the tokens, adds two Jilin
 * layers and refreshes both adapters. It then makes the given id the checked and default base
 * layer, switches the map to it, hides the history seekbar and closes the popup. On failure it
 * only dismisses the loading and shows the error message, or a fallback text when there is none.
 */
package com.jalrinor.fire.ui.activity

import android.util.Log
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.listener.Future
import com.jalrinor.fire.network.ServerHost
import com.jalrinor.fire.utils.Global
import com.jalrinor.fire.utils.Jilin
import com.jalrinor.fire.utils.utils

// 吉林图层 token 获取后切换底图
internal class JilinTokenCallback(
    private val activity: MainMapActivity,
    private val id: Long
) : Future<Any> {

    override fun onSuccess(result: Any?) {
        activity.loadingDismiss()
        activity.hasJILIN = true
        Log.e("it", "initJilin：$result")
        // The result is parsed as JSON, and its token_info array goes to Jilin before the layers
        // that depend on those tokens are added.
        Jilin.setTokens(
            JSONObject.parseObject(result.toString()).getJSONArray("token_info")
        )

        // 在初始化完成后添加吉林图层
        activity.addJilinLayer(7, ServerHost.url("https://api.jl1mall.com/getMap/{z}/{x}/{y}?mk=YOUR_JILIN_MAP_KEY_1"))
        activity.addJilinLayer(8, ServerHost.url("https://api.jl1mall.com/getMap/{z}/{x}/{y}?mk=YOUR_JILIN_MAP_KEY_2"))
        activity.adapter.notifyDataSetChanged()
        activity.adapterImport.notifyDataSetChanged()
        val lastPosition: Int = activity.adapterImport.lastPosition
        // The chosen id is stored globally before switchLayout, because the call builds its single
        // base-layer id from Global.chkedBaseLayerId.
        Global.chkedBaseLayerId = id
        utils.setDefaultMapId(id.toInt())
        activity.switchLayout(
            arrayListOf(Global.chkedBaseLayerId.toString()),
            Global.chkedInnerLayerIds.map { it.toString() } as ArrayList<String>
        )
        activity.binding.historySeekbar.setVisibility(View.GONE)
        activity.popupWindow?.dismiss()
    }
    override fun onError(e: Exception?) {
        activity.loadingDismiss()
        Log.e("it", "initJilin error", e)
        Toasts.showShort(e?.message ?: "吉林图层加载失败")
    }
}
