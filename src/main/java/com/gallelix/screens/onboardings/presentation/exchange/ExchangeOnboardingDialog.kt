/*
 * Shows the exchange onboarding, binding its view model and choosing the next-button label for
 * each page position.
 */
package com.gallelix.screens.onboardings.presentation.exchange

import androidx.fragment.app.viewModels
import com.gallelix.R
import com.gallelix.screens.onboardings.presentation.common.CommonOnboardingDialog

class ExchangeOnboardingDialog : CommonOnboardingDialog<ExchangeOnboardingViewModel>() {

    override fun setup() {
        // The view model is obtained lazily and scoped to this fragment.
        val viewModel by viewModels<ExchangeOnboardingViewModel>()
        bindViewModel(viewModel)
    }

    override fun prepareForStep(position: Int) {
        // Positions outside 0 to 2 leave the button text unchanged.
        when (position) {
            0 -> {
                setNextButtonText(R.string.onboarding_iban_step_2_button)
            }
            1 -> {
                setNextButtonText(R.string.onboarding_welcome_step_1_button)
            }
            2 -> {
                setNextButtonText(R.string.onboarding_vouchers_try_now)
            }
        }
    }

}
