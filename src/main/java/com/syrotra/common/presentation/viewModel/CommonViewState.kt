package com.syrotra.common.presentation.viewModel

import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.domain.dto.NavigationDto
import com.syrotra.common.domain.dto.SingleLiveEvent

/** What every screen's state has: the analytics events it sends, and requests to open another screen or to close this one. */
open class CommonViewState {
    val handleAnalytics = SingleLiveEvent<AnalyticsEventHandlerDto>()
    val backNavigation = SingleLiveEvent<Boolean>()
    val navigateToDto = SingleLiveEvent<NavigationDto>()
}
