package com.syrotra.litesdk.screens.auth.signIn.presentation

import com.syrotra.common.data.api.signIn.SignInResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse

/** Stores the tokens of a sign-in and opens the step the answer calls for. */
class SignInResponseHandler(private val viewState: SignInViewState, private val viewModel: SignInViewModel) :
    JICommonNetworkResponse<SignInResponse>() {
    override fun onResponseSuccess(response: SignInResponse) {
        viewModel.auth.saveAuthTokenNew(response.access_token, response.refresh_token, response.expires_in)
        viewModel.sendAnalyticsPhonePwdEntered()
        when {
            response.isPasswordExpired -> viewModel.navigateToCreatePassword()
            response.isEmailRequired -> viewModel.navigateToEmailInput()
            else -> viewModel.navigateToSetPin()
        }
    }
}
