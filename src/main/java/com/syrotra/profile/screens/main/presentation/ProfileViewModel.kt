package com.syrotra.profile.screens.main.presentation

import com.syrotra.common.data.api.kyc.kyc1.Kyc1
import com.syrotra.common.data.api.operationSettings.dto.KycLevel
import com.syrotra.common.data.api.profile.Profile
import com.syrotra.common.domain.dto.Price
import com.syrotra.profile.screens.main.domain.dto.ProfileExternalLibMenuItem
import java.math.BigDecimal

/** What the profile screen shows: the profile, its limit, the KYC1 state and the menu. */
class ProfileViewModel {
    val profileExternalLibMenuItems = ProfileExternalLibMenuItem.values().toMutableList()
    var profile: Profile? = null
    var kyc1: Kyc1? = null

    val formattedLimit get() = profile?.limit?.let { Price(it, profile?.currency).formattedPrice() }

    fun isUserHasKYC0AndKYC1AndNotKYC2() =
        profile?.completedKycLevelList.orEmpty().let { KycLevel.KYC_0 in it && KycLevel.KYC_1 in it && KycLevel.KYC_2 !in it }

    fun isUserLimitMoreOrEqual2000() = (profile?.limit ?: BigDecimal.ZERO) >= BigDecimal(2000)

    fun isResidenceStatusSendToProvidedOrDenied() = profile?.residenceStatus in listOf("SENT", "PROVIDED", "DENIED")
}
