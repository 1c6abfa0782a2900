package com.syrotra.litesdk.screens.auth.resetConfirm.domain.interactor

import com.syrotra.common.data.api.SignInApiInterfaces
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.interactors.CommonInteractor
import javax.inject.Inject
import okhttp3.ResponseBody

class ResendResetConfirmInteractor @Inject constructor(private val api: SignInApiInterfaces) : CommonInteractor() {
    fun exec(phone: String?, success: JICommonNetworkResponse<ResponseBody>) =
        sendRequestWithoutLoader(api.resendResetCode(mapOf("phone" to phone)), success)
}
