/*
 * Send switches (text on, media off by default) plus RongCloud user ID and token.
 */
package com.jalrinor.fire.customerservice.im

data class AgentSendConfig(
    val textEnabled: Boolean = true,
    val mediaEnabled: Boolean = false,
    val rongCloudUserId: String = "",
    val rongCloudToken: String = ""
)
