/*
 * Keeps login state for the UI as two LiveData streams, form state and login result, each exposed
 * read-only over a private mutable copy. login shows a long toast, then posts a LoginResult whose
 * success field holds a LoggedInUserView.
 */
package com.jalrinor.fire.ui.login

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.ui.data.LoginRepository
import java.util.Date

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    private val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult

    suspend fun login(username: String?, password: String?, remem: Boolean) {

        Toasts.showLong("登录成功!正在载入数据...")
        // setValue must run on the main thread, so this suspend function has to be called from a
        // main-thread coroutine.
        _loginResult.value =
            LoginResult(success = LoggedInUserView("hi", 1L, "hi", "hi", "hi", Date(), 0L, ""))
    }

    fun loginDataChanged(username: String, password: String) {
    }

    // A placeholder username validation check
    private fun isUserNameValid(username: String): Boolean {
        // A name containing "@" must match the whole email pattern; any other name passes if it is
        // not blank.
        return if (username.contains("@")) {
            Patterns.EMAIL_ADDRESS.matcher(username).matches()
        } else {
            username.isNotBlank()
        }
    }

    // A placeholder password validation check
    private fun isPasswordValid(password: String): Boolean {
        // The password needs at least six characters: "12345" fails and "123456" passes.
        return password.length > 5
    }
}
