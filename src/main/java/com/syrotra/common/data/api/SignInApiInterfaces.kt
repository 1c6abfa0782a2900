package com.syrotra.common.data.api

import com.syrotra.common.data.api.signIn.SignInRequest
import com.syrotra.common.data.api.signIn.SignInResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface SignInApiInterfaces {
    @POST("auth/sign-in")
    fun signIn(@Body request: SignInRequest): Observable<SignInResponse>
}
