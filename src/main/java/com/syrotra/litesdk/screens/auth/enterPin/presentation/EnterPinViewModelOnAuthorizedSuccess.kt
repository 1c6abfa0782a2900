/*
 * Runs once PIN entry has authorized the user: it posts a login-success event and a separate
 * log-in event to analytics, marks the auth state as authenticated, starts the cache update and
 * then fires the success trigger.
 */
package com.syrotra.litesdk.screens.auth.enterPin.presentation

import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsType

internal fun EnterPinViewModel.handleAuthorizedSuccess() {
    viewState.handleAnalytics.postValue(
        AnalyticsEventHandlerDto(
            AnalyticEvents.LOGIN_SUCCESS,
            AnalyticsType.AMPLITUDE_AND_VERO
        )
    )
    viewState.handleAnalytics.postValue(
        AnalyticsEventHandlerDto(
            AnalyticEvents.VERO_LOG_IN,
            AnalyticsType.VERO
        )
    )
    syrotraAuth.setAuthenticated()
    cachePresenter.startCacheUpdate()
    viewState.authorizedSuccessTrigger.postValue(true)
}
