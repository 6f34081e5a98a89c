/*
 * Logs a user in through FireNetwork and keeps the result in memory and in LoginDataSource. login
 * sends the mobile and password, takes the token from the reply, and then requests the user's info
 * with that token. Each async call is awaited before the next one starts, so the two requests run
 * one after the other. On success, setLoggedInUser caches the user and saves it, which also
 * updates Global. isLoggedIn only checks the in-memory user, which is set only by login and
 * cleared by logout.
 */
package com.jalrinor.fire.ui.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalrinor.fire.model.UserModel
import com.jalrinor.fire.network.FireNetwork
import com.jalrinor.fire.ui.data.model.LoggedInUser
import java.io.IOException
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Class that requests authentication and user information from the remote data source and
 * maintains an in-memory cache of login status and user credentials information.
 */

class LoginRepository(val dataSource: LoginDataSource) {

    // in-memory cache of the loggedInUser object
    var user: LoggedInUser? = null
        /**
         * Only setLoggedInUser and logout change this.
         */
        private set

    val isLoggedIn: Boolean
        get() = user != null

    fun logout() {
        user = null
        dataSource.logout()
    }

    /**
     * remem ends up in LoggedInUser.remember, and saveUser uses it to decide whether the password
     * is stored.
     */
    suspend fun login(username: String, password: String,remem: Boolean) : kotlin.Result<LoggedInUser>  = coroutineScope{
        // handle login
        try {
           val res = async{FireNetwork.login(mapOf(
                    "mobile" to username,
                    "password" to password
            ))}
            val token = res.await().token
            // A null token is sent as an empty string rather than stopping the login.
            val user1 = async{FireNetwork.infoLoggedUser(token ?: "")}
            // The cast throws if the reply's user is null or not a UserModel, and the catch below
            // turns that into a failure.
            val user: UserModel = user1.await().user as UserModel
            // teamId is fixed at 0L and createTime is the current time, not server values; null
            // server fields become "" or 0L.
            val loggedInUser = LoggedInUser(
                    displayName = user.username ?: "",
                    userId = user.userId ?: 0L,
                    username = user.username ?: "",
                    mobile = user.mobile ?: "",
                    password = password,
                    createTime = Date(),
                    teamId = 0L,
                    realTimeLoc = "",
                    token = token ?: "",// 服务器上产生的token
                    remember = remem
            )

            setLoggedInUser(loggedInUser)


            kotlin.Result.success(loggedInUser)
        } catch (e: Throwable) {
            // The original error is kept as the cause of the IOException.
            kotlin.Result.failure(IOException("登录报错", e))
        }
    }

    private fun setLoggedInUser(loggedInUser: LoggedInUser) {
        user = loggedInUser
        dataSource.saveUser(loggedInUser)
    }

    private fun getCacheUser(){
        dataSource.getCacheUser()
    }

    // Runs the block and emits its result, turning any exception into a failure
    private fun <T> fire(context: CoroutineContext, block: suspend () -> kotlin.Result<T>): LiveData<kotlin.Result<T>> =
            liveData<kotlin.Result<T>>(context) {
                // Only Exception is caught here, and the result is emitted once when the LiveData
                // becomes active.
                val result = try {
                    block()
                } catch (e: Exception) {
                    kotlin.Result.failure<T>(e)
                }
                emit(result)
            }

}
