package com.jalrinor.fire.customerservice.im

/** 一个套餐：编号、标题与原价。 */
data class CouponPackageOption(
    val id: Int,
    val title: String,
    val originPrice: String,
)
