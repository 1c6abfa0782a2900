/*
 * Configures the shared onboarding flow as the exchange onboarding.
 */
package com.gallelix.screens.onboardings.presentation.exchange

import com.syrotra.common.domain.dto.OnboardingType
import com.gallelix.screens.onboardings.presentation.common.CommonOnboardingViewModel

class ExchangeOnboardingViewModel : CommonOnboardingViewModel() {

    init {
        viewState.onboardingType.value = OnboardingType.Exchange
        // With 3 pages, the last action runs from page index 2.
        viewState.numberOfPages.value = 3
    }

}
