/*
 * Turns the address returned for a map click into a full URL and opens it in JiejingActivity under
 * the extra key "url".
 */
package com.jalrinor.fire.ui.activity

import android.content.Intent

import com.jalrinor.fire.listener.Future

// 地图点击后获取街景地址:
//   - 成功：关闭 loading → 去掉前导 / → 无协议时拼接 https://www.720yun.com/ 前缀 → 跳 JiejingActivity
//   - 失败：loadingDismiss
internal class MapClickUrlCallback(private val activity: MainMapActivity) : Future<String> {

    override fun onSuccess(result: String?) {
        activity.loadingDismiss()

        // 处理url：根据是否有前缀决定拼接方式
        var url = result!!

        // 移除前导斜杠（如果有）
        if (url.startsWith("/")) {
            // For example, "/tour/abc" becomes "tour/abc", and since it does not start with http
            // it then gets the fixed site prefix.
            url = url.substring(1)
        }

        // 确保URL有协议前缀
        val fullUrl: String = if (url.startsWith("http")) {
            // 已经有完整URL，直接使用
            url
        } else {
            // 添加域名前缀
            "https://www.720yun.com/$url"
        }

        // 跳转到JiejingActivity
        val jiejingIntent = Intent(activity, JiejingActivity::class.java)
        jiejingIntent.putExtra("url", fullUrl)
        activity.startActivity(jiejingIntent)
    }

    override fun onError(e: Exception?) {
        // On failure only the loading is dismissed; nothing is opened and no message is shown.
        activity.loadingDismiss()
    }
}
