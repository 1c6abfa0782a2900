package com.syrotra.common.data.api

import com.syrotra.common.data.api.signIn.SignInRequest
import com.syrotra.common.data.api.signIn.SignInResponse
import com.syrotra.common.domain.dto.ConfirmMobileResponse
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend's sign-in, sign-up and password reset calls. */
interface SignInApiInterfaces {
    @POST("auth/sign-in")
    fun signIn(@Body request: SignInRequest): Observable<SignInResponse>

    @POST("auth/sign-up")
    fun signUp(@Body request: Map<String, String?>): Observable<ResponseBody>

    @POST("auth/confirm-mobile")
    fun confirmMobile(@Body request: Map<String, String?>): Observable<ConfirmMobileResponse>

    @POST("auth/confirm-mobile/resend")
    fun resendConfirmMobileSms(@Body request: Map<String, String?>): Observable<ResponseBody>

    @POST("auth/reset-password")
    fun resetPassword(@Body request: Map<String, String?>): Observable<ResponseBody>

    @POST("auth/reset-password/confirm")
    fun resetConfirm(@Body request: Map<String, String?>): Observable<ResponseBody>

    @POST("auth/reset-password/resend")
    fun resendResetCode(@Body request: Map<String, String?>): Observable<ResponseBody>
}
