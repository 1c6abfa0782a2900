/*
 * Holds the live data that the onboarding view model shares with its pages.
 */
package com.gallelix.screens.onboardings.presentation.common

import androidx.lifecycle.MutableLiveData
import com.syrotra.common.data.api.operationSettings.dto.OperationName
import com.syrotra.common.domain.dto.OnboardingType
import com.syrotra.common.presentation.viewModel.CommonViewState

open class OnboardingViewState : CommonViewState() {

    val onboardingType = MutableLiveData<OnboardingType>()
    val operationName = MutableLiveData<OperationName>()
    val numberOfPages = MutableLiveData<Int>()
    /**
     * Starts at page 0. The other values stay unset until a subclass or caller sets them.
     */
    val currentPage = MutableLiveData(0)

}
