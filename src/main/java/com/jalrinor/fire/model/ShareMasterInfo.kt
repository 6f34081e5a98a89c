/*
 * Commission rate and payout totals, with amounts held as strings that default to "0".
 */
package com.jalrinor.fire.model

data class ShareMasterInfo(
    val commission_rate: Int = 0,
    val payment_img: String = "",
    val unwithdraw: String = "0",
    val withdrawing: String = "0",
    val withdrawn: String = "0"
)
