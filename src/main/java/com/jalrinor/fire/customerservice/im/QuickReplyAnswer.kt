package com.jalrinor.fire.customerservice.im

/** 一条快捷回复。 */
data class QuickReplyAnswer(
    val id: String,
    val text: String,
)
