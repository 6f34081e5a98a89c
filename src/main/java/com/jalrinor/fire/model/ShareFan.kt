package com.jalrinor.fire.model

/**
 * <p>
 * Description:ShareFan
 * </p>
 **/
data class ShareFan(
    val phone: String = "",
    val price: String = "0",
    val register_time: String = ""
)
