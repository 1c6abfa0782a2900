package com.syrotra.litesdk.screens.auth.signUp.domain.entity

import com.syrotra.litesdk.screens.auth.signUp.presentation.SignUpViewState

/** A phone as the backend takes it ("+" and its digits); editing it clears its error. */
object PhoneEntity {
    fun apply(viewState: SignUpViewState, phone: String) {
        val digits = phone.filter { it.isDigit() }
        viewState.phone.value = if (digits.isEmpty()) null else "+$digits"
        viewState.errorPhone.value = null
    }

    fun isValid(phone: String?) = (phone?.count { it.isDigit() } ?: 0) in 7..15
}
