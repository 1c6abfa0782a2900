package com.syrotra.common.data.api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.POST

interface LogoutApiInInterfaces {
    @POST("auth/logout")
    fun logout(): Observable<ResponseBody>
}
