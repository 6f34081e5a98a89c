/*
 * Carries one coupon's order number, texts, price id and prices, all as strings.
 */
package com.jalrinor.fire.customerservice.im

data class CouponPayload(
    val orderNumber: String,
    val title: String,
    val remarks: String,
    val priceId: String,
    val priceDiscount: String,
    val priceOrigin: String,
)
