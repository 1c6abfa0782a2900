package com.syrotra.common.data.api.profile

import io.reactivex.Observable
import retrofit2.http.GET

interface ProfileApiInterfaces {
    @GET("profile")
    fun getProfile(): Observable<Profile>
}
