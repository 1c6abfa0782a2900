package com.syrotra.litesdk.screens.auth.signUp.domain.entity

import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.auth.signUp.presentation.SignUpViewState

/** Checks the whole form, fills the error of each field that fails, and tells whether it may be sent. */
object VerificationEntity {
    fun apply(viewState: SignUpViewState): Boolean {
        val phoneValid = PhoneEntity.isValid(viewState.phone.value)
        val passwordValid = PasswordEntity.isValid(viewState.password.value)
        viewState.errorPhone.value = if (phoneValid) null else SyrotraCommon.getString(R.string.sign_up_error_phone)
        viewState.errorPassword.value = if (passwordValid) null else SyrotraCommon.getString(R.string.sign_up_error_password)
        viewState.errorTerms.value = if (viewState.termsOfUseChecked) null else SyrotraCommon.getString(R.string.sign_up_error_terms)
        return phoneValid && passwordValid && viewState.termsOfUseChecked
    }
}
