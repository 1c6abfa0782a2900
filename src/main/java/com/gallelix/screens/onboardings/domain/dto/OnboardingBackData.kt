package com.gallelix.screens.onboardings.domain.dto

import com.syrotra.common.data.api.operationSettings.dto.OperationName
import com.syrotra.common.domain.dto.OnboardingType
import java.io.Serializable

/** What an onboarding hands back to the screen that opened it. */
data class OnboardingBackData(val onboardingType: OnboardingType, val operationName: OperationName) : Serializable
