/*
 * Immutable record of an agent's identity, login token, RongCloud token and last heartbeat
 * timestamp.
 */
package com.jalrinor.fire.customerservice.im

data class AgentSession(
    val account: String,
    val agentId: String,
    val displayName: String,
    val token: String,
    val lastHeartbeatAt: Long,
    val rongCloudToken: String = ""
)
