package com.syrotra.litesdk.screens.auth.resetConfirm.domain.interactor

import com.syrotra.common.data.api.SignInApiInterfaces
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.interactors.CommonInteractor
import javax.inject.Inject
import okhttp3.ResponseBody

class ResetConfirmInteractor @Inject constructor(private val api: SignInApiInterfaces) : CommonInteractor() {
    fun exec(code: String?, phone: String?, success: JICommonNetworkResponse<ResponseBody>, error: JICommonNetworkErrorResponse) =
        sendRequestWithoutLoader(api.resetConfirm(mapOf("phone" to phone, "code" to code)), success, error)
}
