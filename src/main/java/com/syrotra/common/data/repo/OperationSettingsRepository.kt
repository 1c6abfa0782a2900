package com.syrotra.common.data.repo

import com.syrotra.common.data.api.operationSettings.OperationSettingsApiInterfaces
import com.syrotra.common.data.api.operationSettings.dto.OperationName
import javax.inject.Inject

class OperationSettingsRepository @Inject constructor(private val api: OperationSettingsApiInterfaces) : CommonRepository() {
    fun getOperationKycLevel(operationName: OperationName) = api.getOperationKycLevel(operationName.name)
}
