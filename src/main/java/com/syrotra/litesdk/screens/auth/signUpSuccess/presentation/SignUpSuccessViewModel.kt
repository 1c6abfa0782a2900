/*
 * Reports analytics for the sign-up success screen by posting event objects to the shared view
 * state's handleAnalytics stream, where an observer dispatches them. sendAnalyticsStart reports
 * the screen view, with the screen name as its only parameter.
 */
package com.syrotra.litesdk.screens.auth.signUpSuccess.presentation

import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsType
import com.syrotra.common.presentation.analytics.amplitude.Params
import com.syrotra.common.presentation.analytics.amplitude.ParamsValues
import com.syrotra.common.presentation.analytics.amplitude.Screens
import com.syrotra.common.presentation.viewModel.CommonViewState
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

import java.util.HashMap

class SignUpSuccessViewModel : CommonViewModel<CommonViewState>() {
    init {
        // Dependency injection runs during construction, before any method of this view model can
        // be called.
        viewModelComponent.inject(this)
    }

    override fun initViewState(): CommonViewState = CommonViewState()

    fun sendAnalyticsStart() {
        val eventParams: MutableMap<String, String> = HashMap()
        eventParams[Params.SCREEN_NAME.value] = Screens.SIGN_UP_SUCCESS.value
        viewState.handleAnalytics.postValue(AnalyticsEventHandlerDto(AnalyticEvents.VIEW_SCREEN, AnalyticsType.AMPLITUDE_AND_VERO, eventParams))
    }

    /**
     * Posts three events in a fixed order: registration completion to AppsFlyer, then the Got it
     * tap with screen and button names, then the flow-passed event. Because of apply, the call
     * returns the view state.
     */
    fun sendAnalyticsTapGotIt() = viewState.apply {
        handleAnalytics.postValue(AnalyticsEventHandlerDto(AnalyticEvents.AF_COMPLETE_REGISTRATION, AnalyticsType.APPSFLYER))
        val eventParams: MutableMap<String, String> = HashMap()
        eventParams[Params.SCREEN_NAME.value] = Screens.SIGN_UP_SUCCESS.value
        eventParams[Params.BUTTON_NAME.value] = ParamsValues.GOT_IT.value
        handleAnalytics.postValue(AnalyticsEventHandlerDto(AnalyticEvents.TAP_BUTTON, AnalyticsType.AMPLITUDE_AND_VERO, eventParams))
        handleAnalytics.postValue(AnalyticsEventHandlerDto(AnalyticEvents.SIGN_UP_FLOW_PASSED, AnalyticsType.AMPLITUDE_AND_VERO))
    }
}
