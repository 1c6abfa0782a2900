package com.syrotra.litesdk.screens.auth.signUp.domain.interactor

import com.syrotra.common.data.api.SignInApiInterfaces
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.interactors.CommonInteractor
import javax.inject.Inject
import okhttp3.ResponseBody

class SignUpInteractor @Inject constructor(private val api: SignInApiInterfaces) : CommonInteractor() {
    fun exec(phone: String, password: String, referralCode: String?, success: JICommonNetworkResponse<ResponseBody>, error: JICommonNetworkErrorResponse) =
        sendRequestWithoutLoader(api.signUp(mapOf("phone" to phone, "password" to password, "referralCode" to referralCode)), success, error)
}
