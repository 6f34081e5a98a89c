/*
 * Pairs a price id with its price text, both kept as strings.
 */
package com.jalrinor.fire.customerservice.im

data class CouponPriceOption(
    val id: String,
    val price: String,
)
