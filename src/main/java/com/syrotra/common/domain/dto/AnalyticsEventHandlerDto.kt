package com.syrotra.common.domain.dto

import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsType

/** An analytics event as a screen hands it on to its activity. */
class AnalyticsEventHandlerDto(event: AnalyticEvents, type: AnalyticsType, params: Map<String, Any?> = emptyMap()) :
    AnalyticsEvent(event, type, params)
