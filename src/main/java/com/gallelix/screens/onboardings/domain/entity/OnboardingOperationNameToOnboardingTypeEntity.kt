package com.gallelix.screens.onboardings.domain.entity

import com.syrotra.common.data.api.operationSettings.dto.OperationName
import com.syrotra.common.domain.dto.OnboardingType

/** The onboarding that introduces an operation, if it has one. */
object OnboardingOperationNameToOnboardingTypeEntity {
    fun get(operationName: OperationName?): OnboardingType? = when (operationName) {
        OperationName.Exchange -> OnboardingType.Exchange
        OperationName.TopUpMobile -> OnboardingType.TopUpMobile
        OperationName.SendByPhone, OperationName.SendByWallet -> OnboardingType.SendCrypto
        OperationName.PayoutToCard -> OnboardingType.WithdrawToCard
        else -> null
    }
}
