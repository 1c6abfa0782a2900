package com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor

import com.syrotra.common.data.api.SignInApiInterfaces
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.domain.interactors.CommonInteractor
import javax.inject.Inject
import okhttp3.ResponseBody

class ResendConfirmMobileSmsInteractor @Inject constructor(private val api: SignInApiInterfaces, private val auth: SyrotraAuth) : CommonInteractor() {
    fun exec(success: JICommonNetworkResponse<ResponseBody>) =
        sendRequestWithoutLoader(api.resendConfirmMobileSms(mapOf("phone" to auth.loginValue)), success)
}
