package com.jalrinor.fire.customerservice.im

import android.content.Context

/**
 * 价格卡片回调注册。宿主 Activity/应用初始化时设置一次。
 *
 * kotlin 用法：
 *   PriceCardActions.onClick = { ctx, payload ->
 *       ...
 *   }
 *
 * 也兼容 Java 调用：
 *   PriceCardActions.INSTANCE.setOnClick((ctx, payload) -> { ...; return Unit.INSTANCE; });
 */
object PriceCardActions {
    /**
     * This stays null until the host assigns it. Card clicks then fall back.
     */
    var onClick: ((Context, PriceCardPayload) -> Unit)? = null
}
