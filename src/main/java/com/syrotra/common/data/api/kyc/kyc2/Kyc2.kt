package com.syrotra.common.data.api.kyc.kyc2

import com.syrotra.common.data.api.kyc.dto.KycLevelStatus

data class Kyc2(val status: KycLevelStatus?, val rejectReason: String?)
