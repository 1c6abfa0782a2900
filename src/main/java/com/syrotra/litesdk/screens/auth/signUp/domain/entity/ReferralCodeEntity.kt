package com.syrotra.litesdk.screens.auth.signUp.domain.entity

import com.syrotra.litesdk.screens.auth.signUp.presentation.SignUpViewState

/** The optional referral code, without surrounding blanks; editing it clears its error. */
object ReferralCodeEntity {
    fun apply(viewState: SignUpViewState, referralCode: String) {
        viewState.referralCode.value = referralCode.trim().ifEmpty { null }
        viewState.errorReferral.value = null
    }
}
