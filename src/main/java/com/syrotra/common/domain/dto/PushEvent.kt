package com.syrotra.common.domain.dto

import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsType
import com.syrotra.common.presentation.analytics.amplitude.Params

/** A push notification the user opened, with the data it carried. */
class PushEvent(data: Map<String, String>?) : AnalyticsEvent(
    AnalyticEvents.VIEW_SCREEN, AnalyticsType.AMPLITUDE, mapOf(Params.SCREEN_NAME.value to "push_notification") + (data ?: emptyMap())
)
