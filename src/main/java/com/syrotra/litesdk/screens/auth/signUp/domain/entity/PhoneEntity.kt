package com.syrotra.litesdk.screens.auth.signUp.domain.entity

import com.syrotra.common.domain.utils.PhoneFormatterHelper
import com.syrotra.litesdk.screens.auth.signUp.presentation.SignUpViewState

/** A phone as the backend takes it ("+" and its digits); editing it clears its error. */
object PhoneEntity {
    fun apply(viewState: SignUpViewState, phone: String) {
        viewState.phone.value = PhoneFormatterHelper.getInstance().toBackendPhone(phone)
        viewState.errorPhone.value = null
    }

    fun isValid(phone: String?) = (phone?.count { it.isDigit() } ?: 0) in 7..15
}
