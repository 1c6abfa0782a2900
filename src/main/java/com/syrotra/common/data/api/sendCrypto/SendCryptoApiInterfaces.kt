package com.syrotra.common.data.api.sendCrypto

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface SendCryptoApiInterfaces {
    @POST("send-crypto/phone")
    fun sendByPhone(@Body request: SendCryptoRequest): Observable<SendCryptoRequest>
}
