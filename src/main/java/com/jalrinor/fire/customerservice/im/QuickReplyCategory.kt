package com.jalrinor.fire.customerservice.im

/**
 * 快速回复分类模型（分类 + 回复列表）。
 */
data class QuickReplyCategory(
    val id: String,
    val name: String,
    val answers: List<QuickReplyAnswer>,
)
