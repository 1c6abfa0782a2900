package com.syrotra.litesdk.screens.auth.reset.domain.entity

import com.syrotra.common.domain.utils.PhoneFormatterHelper
import com.syrotra.litesdk.screens.auth.reset.presentation.ResetPasswordViewState

/** The phone whose password is reset, as the backend takes it ("+" and its digits). */
object PhoneEntity {
    fun apply(viewState: ResetPasswordViewState, phone: String?) = viewState.apply {
        this.phone.value = PhoneFormatterHelper.getInstance().toBackendPhone(phone)
    }
}
