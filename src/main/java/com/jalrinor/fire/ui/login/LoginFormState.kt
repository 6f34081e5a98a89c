package com.jalrinor.fire.ui.login

/**
 * State of the login form's validation, held by LoginViewModel.loginFormState. Nothing sets or
 * reads its fields yet (loginDataChanged is empty), so it carries none.
 */
class LoginFormState
