package com.syrotra.litesdk.screens.auth.signUpEmail.domain.interactor

import com.syrotra.common.data.api.profile.ProfileApiInterfaces
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.interactors.CommonInteractor
import javax.inject.Inject
import okhttp3.ResponseBody

class SignUpEmailInteractor @Inject constructor(private val api: ProfileApiInterfaces) : CommonInteractor() {
    fun exec(email: String?, success: JICommonNetworkResponse<ResponseBody>, error: JICommonNetworkErrorResponse) =
        sendRequestWithoutLoader(api.setEmail(mapOf("email" to email)), success, error)
}
