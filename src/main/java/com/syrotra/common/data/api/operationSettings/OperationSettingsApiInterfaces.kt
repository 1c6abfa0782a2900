package com.syrotra.common.data.api.operationSettings

interface OperationSettingsApiInterfaces
