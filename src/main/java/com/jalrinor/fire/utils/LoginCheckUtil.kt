/*
 * Reports whether a user is logged in by checking that both the stored username and the stored
 * token are non-blank.
 */
package com.jalrinor.fire.utils

import android.content.Context

object LoginCheckUtil {

    /**
     * 获取登录状况
     */
    fun isLogin(mContext: Context?): Boolean {

        // A missing key falls back to an empty string, which counts as logged out; a null context
        // throws from the !! assertion.
        val username = SPUtils.get(
            mContext!!, "user.username", ""
        ) as String
        val token = SPUtils.get(mContext, "user.token", "") as String
        return !(username.isBlank() || token.isBlank())
    }
}
