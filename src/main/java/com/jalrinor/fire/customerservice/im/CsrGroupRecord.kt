/*
 * Plain data holder for one group entry; the optional fields default to an empty string or null.
 */
package com.jalrinor.fire.customerservice.im

data class CsrGroupRecord(
    val groupId: String,
    val phone: String,
    val identity: String,
    val online: Boolean,
    val rongCloudUserId: String = "",
    val status: Int? = null,
    val mpId: Int? = null,
    val remarks: String = ""
)
