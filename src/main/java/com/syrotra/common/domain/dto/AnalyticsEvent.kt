package com.syrotra.common.domain.dto

import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsType

/** An event the analytics presenter sends: what happened, which services get it, its params. */
open class AnalyticsEvent(
    val event: AnalyticEvents,
    val type: AnalyticsType,
    val params: Map<String, Any?> = emptyMap()
)
