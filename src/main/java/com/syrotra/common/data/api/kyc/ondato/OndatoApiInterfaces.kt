package com.syrotra.common.data.api.kyc.ondato

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The identity vendor's liveness session and the face scan check. */
interface OndatoApiInterfaces {
    @POST("kyc/ondato/liveness/session")
    fun createLivenessSession(): Observable<LivenessToken>

    @POST("kyc/ondato/liveness/scan")
    fun uploadFaceScan(@Body request: Map<String, String>): Observable<FaceScanResult>
}

data class LivenessToken(val sessionId: String, val productionKey: String)

data class FaceScanResult(val accepted: Boolean, val message: String?)
