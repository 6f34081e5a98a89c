package com.jalrinor.fire.customerservice.im

/** 客服通道；企业微信通道带客服网页地址。 */
data class CsrChannel(
    val kind: CsrChannelKind,
    val wecomUrl: String? = null,
)
