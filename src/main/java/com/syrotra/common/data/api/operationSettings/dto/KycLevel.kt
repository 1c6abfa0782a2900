package com.syrotra.common.data.api.operationSettings.dto

enum class KycLevel { KYC_0, KYC_1, KYC_2, KYC_3 }

/** The KYC levels an operation accepts, and why the user cannot pass yet, if so. */
data class OperationKycLevelDto(
    val kycLevelPermissibleList: List<KycLevel>,
    val inactiveReason: com.syrotra.common.data.api.kyc.dto.InactiveReason,
    val rejectedFormattedMessage: String?
)
