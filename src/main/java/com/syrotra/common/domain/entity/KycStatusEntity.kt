package com.syrotra.common.domain.entity

import android.content.Context
import com.syrotra.common.data.api.kyc.dto.InactiveReason
import com.syrotra.common.data.api.kyc.dto.KycLevelStatus
import com.syrotra.common.data.api.kyc.kyc1.Kyc1
import com.syrotra.common.data.api.kyc.kyc2.Kyc2

/** Why a KYC level is not active, with the rejection message to show. */
data class KycStatusDto(val inactiveReason: InactiveReason, val rejectedFormattedMessage: String?)

internal fun kycStatusDto(status: KycLevelStatus?, rejectReason: String?) = when (status) {
    KycLevelStatus.PENDING -> KycStatusDto(InactiveReason.Pending, null)
    KycLevelStatus.REJECTED -> KycStatusDto(InactiveReason.Rejected, rejectReason)
    else -> KycStatusDto(InactiveReason.None, null)
}

object Kyc1StatusEntity {
    fun getDto(context: Context?, kyc1: Kyc1) = kycStatusDto(kyc1.status, kyc1.rejectReason)
}

object Kyc2StatusEntity {
    fun getDto(context: Context?, kyc2: Kyc2) = kycStatusDto(kyc2.status, kyc2.rejectReason)
}
