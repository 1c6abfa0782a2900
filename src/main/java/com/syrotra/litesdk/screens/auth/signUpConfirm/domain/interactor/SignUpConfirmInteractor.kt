package com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor

import com.syrotra.common.data.api.SignInApiInterfaces
import com.syrotra.common.domain.dto.ConfirmMobileResponse
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.domain.interactors.CommonInteractor
import javax.inject.Inject

class SignUpConfirmInteractor @Inject constructor(private val api: SignInApiInterfaces, private val auth: SyrotraAuth) : CommonInteractor() {
    fun exec(code: String, success: JICommonNetworkResponse<ConfirmMobileResponse>, error: JICommonNetworkErrorResponse) =
        sendRequestWithoutLoader(api.confirmMobile(mapOf("phone" to auth.loginValue, "code" to code)), success, error)
}
