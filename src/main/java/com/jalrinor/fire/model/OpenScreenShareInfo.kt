package com.jalrinor.fire.model

/**
 * <p>
 * Description:OpenScreenShareInfo
 * </p>
 **/
data class OpenScreenShareInfo(
    val command: String = "",
    val cycle: Int = 0,
    val status: Int = 0,
    val synopsis: String = "",
    val title: String = "",
    val url: String = "",
    val max_amount: String? = null,
    val commission: String? = null
)
