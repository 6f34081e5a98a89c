package com.jalrinor.fire.customerservice.im

/**
 * 价格卡片的扁平化数据类，宿主通过 [PriceCardActions] 的回调接收。
 */
data class PriceCardPayload(
    val packageId: Int,
    val title: String,
    val price: String,
    val originPrice: String = "",
    val agentId: String = "",
)
