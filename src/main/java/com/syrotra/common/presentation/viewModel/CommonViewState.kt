package com.syrotra.common.presentation.viewModel

import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.domain.dto.SingleLiveEvent

/** What every screen's state has: the analytics events it sends. */
open class CommonViewState {
    val handleAnalytics = SingleLiveEvent<AnalyticsEventHandlerDto>()
}
