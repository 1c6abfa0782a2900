package com.syrotra.litesdk.screens.auth.signIn.domain.entity

import com.syrotra.common.domain.utils.PhoneFormatterHelper
import com.syrotra.litesdk.screens.auth.signIn.presentation.SignInViewState

/** A phone as the backend takes it: "+" and its digits, nothing for no digits. */
object PhoneEntity {
    fun apply(viewState: SignInViewState, phone: String) {
        viewState.phone.value = PhoneFormatterHelper.getInstance().toBackendPhone(phone)
    }
}
