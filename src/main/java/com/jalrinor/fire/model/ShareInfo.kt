/*
 * Share-content data whose defaults give empty strings, a zero cycle and a null max_amount when a
 * value is absent.
 */
package com.jalrinor.fire.model

data class ShareInfo(
    val command: String = "",
    val cycle: Int = 0,
    val img_name: String = "",
    val synopsis: String = "",
    val title: String = "",
    val url: String = "",
    val max_amount: String? = null
)
