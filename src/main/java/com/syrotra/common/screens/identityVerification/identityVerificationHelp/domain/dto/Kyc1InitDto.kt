package com.syrotra.common.screens.identityVerification.identityVerificationHelp.domain.dto

import java.io.Serializable

/** The identity vendor's flow a KYC1 check runs. */
enum class OndatoFlow { Common }

/** What the KYC1 screen opens with. */
data class Kyc1InitDto(val ondatoFlow: OndatoFlow, val analyticsKycPlatform: String?) : Serializable
