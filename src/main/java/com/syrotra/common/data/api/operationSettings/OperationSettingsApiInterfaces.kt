package com.syrotra.common.data.api.operationSettings

import com.syrotra.common.data.api.operationSettings.dto.OperationKycLevelDto
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface OperationSettingsApiInterfaces {
    @GET("operation-settings/{operation}")
    fun getOperationKycLevel(@Path("operation") operation: String): Observable<OperationKycLevelDto>
}
