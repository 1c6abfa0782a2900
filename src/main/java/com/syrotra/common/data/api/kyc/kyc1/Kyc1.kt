package com.syrotra.common.data.api.kyc.kyc1

import com.syrotra.common.data.api.kyc.dto.KycLevelStatus

data class Kyc1(val status: KycLevelStatus?, val rejectReason: String?)
