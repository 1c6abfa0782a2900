package com.syrotra.common.data.api.syrotraProfile

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The user's fiat currency: the ones to choose from, and the choice. */
interface SyrotraProfileApiInterfaces {
    @GET("profile/currencies")
    fun getCurrencies(): Observable<List<String>>

    @POST("profile/currency")
    fun setCurrency(@Body request: Map<String, String>): Observable<ResponseBody>
}
