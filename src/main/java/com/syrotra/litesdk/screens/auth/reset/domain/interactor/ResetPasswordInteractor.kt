package com.syrotra.litesdk.screens.auth.reset.domain.interactor

import com.syrotra.common.data.api.SignInApiInterfaces
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.interactors.CommonInteractor
import javax.inject.Inject
import okhttp3.ResponseBody

class ResetPasswordInteractor @Inject constructor(private val api: SignInApiInterfaces) : CommonInteractor() {
    fun exec(phone: String?, success: JICommonNetworkResponse<ResponseBody>, error: JICommonNetworkErrorResponse) =
        sendRequestWithoutLoader(api.resetPassword(mapOf("phone" to phone)), success, error)
}
