package com.jalrinor.fire.ui.login

import java.util.Date

/**
 * User details shown after a login: the display fields of LoggedInUser, without the token and the
 * remember flag.
 */
data class LoggedInUserView(
    val displayName: String,
    val userId: Long,
    val username: String,
    val mobile: String,
    val password: String,
    val createTime: Date,
    val teamId: Long,
    val realTimeLoc: String
)
