package com.syrotra.common.data.repo

import com.syrotra.common.data.api.operationSettings.OperationSettingsApiInterfaces
import javax.inject.Inject

class OperationSettingsRepository @Inject constructor(private val api: OperationSettingsApiInterfaces) : CommonRepository()
