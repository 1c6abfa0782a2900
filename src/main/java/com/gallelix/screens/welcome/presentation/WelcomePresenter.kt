package com.gallelix.screens.welcome.presentation

import com.syrotra.common.data.api.ApiSyrotra
import com.syrotra.common.domain.dto.AnalyticsEvent
import com.syrotra.common.domain.dto.ICommonPresenter
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsPresenter
import com.syrotra.common.presentation.analytics.AnalyticsType
import com.syrotra.common.presentation.analytics.amplitude.Params
import com.syrotra.common.presentation.analytics.amplitude.Screens
import javax.inject.Inject

class WelcomePresenter @Inject constructor(private val analyticsPresenter: AnalyticsPresenter) : ICommonPresenter<WelcomeContract.View> {
    /** The welcome onboarding counts as opened until the screen finds it was shown before. */
    class ViewModel(var isNavigatedToOnboarding: Boolean = true)

    val viewModel = ViewModel()
    private lateinit var view: WelcomeContract.View

    override fun attachView(view: WelcomeContract.View) {
        this.view = view
    }

    fun onSignUpClicked() = view.showSignUpFull()

    fun onSignInClicked() = view.showSingIn()

    fun onServerClicked() = view.showAvailableServers()

    fun onServerSelected(server: String) = ApiSyrotra.selectServer(server)

    fun sendAnalyticsStart() = analyticsPresenter.sendEvent(
        AnalyticsEvent(AnalyticEvents.VIEW_SCREEN, AnalyticsType.AMPLITUDE_AND_VERO, mapOf(Params.SCREEN_NAME.value to Screens.DESCRIPTOR_START.value))
    )
}
