package com.syrotra.common.data.api.profile

import com.syrotra.common.data.api.operationSettings.dto.KycLevel
import java.io.Serializable
import java.math.BigDecimal

data class Profile(
    val phone: String?,
    val name: String?,
    val email: String?,
    val completedKycLevelList: List<KycLevel>?,
    val limit: BigDecimal? = null,
    val currency: String? = null,
    val residenceStatus: String? = null
) : Serializable
