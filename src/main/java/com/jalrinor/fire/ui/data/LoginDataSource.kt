/*
 * Saves a logged-in user's fields to SPUtils storage under "user." keys and copies some of them
 * into the process-wide Global state. saveUser writes every field, then replaces Global.currUser
 * with a new UserModel and sets Global.token. getCacheUser reads the same keys back, builds a
 * LoggedInUser from them and fills Global in the same way. Both methods depend on the same key
 * strings, so a key renamed in one method must be renamed in the other too.
 */
package com.jalrinor.fire.ui.data

import com.jalrinor.fire.FireApplication
import com.jalrinor.fire.model.UserModel
import com.jalrinor.fire.ui.data.model.LoggedInUser
import com.jalrinor.fire.utils.Global
import com.jalrinor.fire.utils.SPUtils
import java.util.Date

class LoginDataSource {

    fun logout() {
    }

    /**
     * Called from LoginRepository.setLoggedInUser after a login succeeds. It stores the fields
     * first and only then rebuilds the global user.
     */
    fun saveUser(user: LoggedInUser){
        SPUtils.put(FireApplication.context, "user.token", user.token)
        SPUtils.put(FireApplication.context, "user.userMobile", user.mobile)
        // The account key holds the mobile number, the same value as user.userMobile.
        SPUtils.put(FireApplication.context, "user.account", user.mobile)
        // With remember false, an empty string overwrites any password saved earlier.
        SPUtils.put(FireApplication.context, "user.password", if (user.remember) user.password else "")


        SPUtils.put(FireApplication.context, "user.teamId", user.teamId)

        SPUtils.put(FireApplication.context, "user.userId", user.userId)
        SPUtils.put(FireApplication.context, "user.username", user.username)
        SPUtils.put(FireApplication.context, "user.createTime", user.createTime)
        SPUtils.put(FireApplication.context, "user.remember", user.remember)



        // A new UserModel replaces the previous global user, so only the four fields copied below
        // come from the login.
        Global.currUser = UserModel()
        Global.token = user.token
        Global.currUser!!.userId = user.userId
        Global.currUser!!.username = user.username
        Global.currUser!!.mobile = user.mobile
        Global.currUser!!.teamId = user.teamId
    }

    // 加载保存在本地的用户数据
    fun getCacheUser() {

        // A missing key falls back to "" for strings, -1L for ids and true for remember.
        val username = SPUtils.get(FireApplication.context,"user.username", "").toString()
        // The Long casts depend on saveUser having stored these ids as Long values.
        val userId =  SPUtils.get(FireApplication.context,"user.userId", -1L) as Long
        val account= SPUtils.get(FireApplication.context,"user.username", "").toString()
        val userMobile = SPUtils.get(FireApplication.context,"user.userMobile", "").toString()
        val password = SPUtils.get(FireApplication.context,"user.password", "").toString()
        val createTime = SPUtils.get(FireApplication.context,"user.createTime", null) as Date
        val teamId = SPUtils.get(FireApplication.context,"user.teamId", -1L)  as Long
        val token = SPUtils.get(FireApplication.context,"user.token", "").toString()
        val remember= SPUtils.get(FireApplication.context,"user.remember", true)  as Boolean
        // The first two arguments fill displayName and userId by position, so displayName gets the
        // stored username.
        val user = LoggedInUser(
                username,
                userId,
                username = account,
                mobile = userMobile,
                password = password,
                createTime = createTime,
                teamId = teamId,
                realTimeLoc = "",
                token = token,
                remember = remember
        )

        Global.currUser = UserModel()
        Global.token = user.token
        Global.currUser!!.userId = user.userId
        Global.currUser!!.username = user.username
        Global.currUser!!.mobile = user.mobile
        Global.currUser!!.teamId = user.teamId
    }
}
