package com.syrotra.common.data.api.profile

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileApiInterfaces {
    @GET("profile")
    fun getProfile(): Observable<Profile>

    @POST("profile/push-token")
    fun updatePushToken(@Body request: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseBody>

    @POST("profile/email")
    fun setEmail(@Body request: Map<String, String?>): Observable<ResponseBody>
}
