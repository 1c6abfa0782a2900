package com.syrotra.common.presentation.viewModel

import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.domain.dto.SingleLiveEvent

/** What every screen's state has: the analytics events it sends, and the request to close the screen. */
open class CommonViewState {
    val handleAnalytics = SingleLiveEvent<AnalyticsEventHandlerDto>()
    val backNavigation = SingleLiveEvent<Boolean>()
}
