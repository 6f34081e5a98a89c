/*
 * Names the two channels that CsrChannelParser can pick.
 */
package com.jalrinor.fire.customerservice.im

/** 客服通道：内置融云群聊，或企业微信客服网页。 */
enum class CsrChannelKind {
    BUILTIN,
    WECOM,
}
