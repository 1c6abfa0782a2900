package com.syrotra.common.data.api.kyc.dto

import com.syrotra.common.data.api.operationSettings.dto.KycLevel
import java.io.Serializable
import java.math.BigDecimal

/** Why a KYC level does not let the user go on. */
enum class InactiveReason { None, Pending, Rejected }

enum class KycLevelStatus { NONE, PENDING, APPROVED, REJECTED }

/** The user's limit in their fiat currency for the current KYC level, and what is spent of it. */
data class KycLimitsResponse(val currentKycLevel: KycLevel?, val kycLimit: BigDecimal, val spent: BigDecimal, val currency: String?) : Serializable

/** What the limit dialog shows. */
data class KycLimitsDto(
    var inactiveReason: InactiveReason,
    val kycLimit: BigDecimal,
    val kycLimitsResponse: KycLimitsResponse,
    val currentKycLevel: KycLevel?,
    var rejectedFormattedMessage: String,
    val firstPurchaseDto: Serializable? = null
)
