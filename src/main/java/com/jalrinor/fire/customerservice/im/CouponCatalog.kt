/*
 * Purchase options parsed by CouponContent.parseCatalog: membership packages and price tiers.
 */
package com.jalrinor.fire.customerservice.im

data class CouponCatalog(
    val packages: List<CouponPackageOption>,
    val prices: List<CouponPriceOption>
)
