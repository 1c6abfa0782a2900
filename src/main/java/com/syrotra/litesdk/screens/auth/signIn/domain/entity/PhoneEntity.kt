package com.syrotra.litesdk.screens.auth.signIn.domain.entity

import com.syrotra.litesdk.screens.auth.signIn.presentation.SignInViewState

/** A phone as the backend takes it: "+" and its digits, nothing for no digits. */
object PhoneEntity {
    fun apply(viewState: SignInViewState, phone: String) {
        val digits = phone.filter { it.isDigit() }
        viewState.phone.value = if (digits.isEmpty()) null else "+$digits"
    }
}
