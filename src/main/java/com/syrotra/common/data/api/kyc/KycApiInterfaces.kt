package com.syrotra.common.data.api.kyc

import com.syrotra.common.data.api.kyc.dto.KycLimitsResponse
import com.syrotra.common.data.api.kyc.kyc1.Kyc1
import com.syrotra.common.data.api.kyc.kyc2.Kyc2
import io.reactivex.Observable
import retrofit2.http.GET

interface KycApiInterfaces {
    @GET("kyc/kyc1")
    fun getKyc1(): Observable<Kyc1>

    @GET("kyc/kyc2")
    fun getKyc2(): Observable<Kyc2>

    @GET("kyc/limits")
    fun getKycLimits(): Observable<KycLimitsResponse>
}
