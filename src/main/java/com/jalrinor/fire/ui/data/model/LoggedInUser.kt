package com.jalrinor.fire.ui.data.model

import java.util.Date

/**
 * Data class that captures user information for logged in users
 */
data class LoggedInUser(
    val displayName: String,
    var userId: Long,
    val username: String,
    val mobile: String,
    val password: String,
    val createTime: Date,
    val teamId: Long,
    val realTimeLoc: String,
    val token: String,
    val remember: Boolean,
)
