package com.syrotra.litesdk.screens.auth.signIn.domain.interactor

import com.syrotra.common.data.api.SignInApiInterfaces
import com.syrotra.common.data.api.signIn.SignInRequest
import com.syrotra.common.data.api.signIn.SignInResponse
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.interactors.CommonInteractor
import javax.inject.Inject

class SignInInteractor @Inject constructor(private val api: SignInApiInterfaces) : CommonInteractor() {
    fun exec(
        phone: String?,
        password: String?,
        success: JICommonNetworkResponse<SignInResponse>,
        error: JICommonNetworkErrorResponse
    ) = sendRequestWithoutLoader(api.signIn(SignInRequest(phone, password)), success, error)
}
