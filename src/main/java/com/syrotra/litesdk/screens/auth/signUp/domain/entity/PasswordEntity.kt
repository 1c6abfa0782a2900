package com.syrotra.litesdk.screens.auth.signUp.domain.entity

import com.syrotra.litesdk.screens.auth.signUp.presentation.SignUpViewState

/** A password: at least 8 characters with a letter and a digit; editing it clears its error. */
object PasswordEntity {
    fun apply(viewState: SignUpViewState, password: String) {
        viewState.password.value = password
        viewState.errorPassword.value = null
    }

    fun isValid(password: String?) =
        password != null && password.length >= 8 && password.any { it.isLetter() } && password.any { it.isDigit() }
}
