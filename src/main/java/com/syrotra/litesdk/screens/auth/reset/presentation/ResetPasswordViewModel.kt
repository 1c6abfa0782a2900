/*
 * View model for the reset-password screen, which takes a phone number and asks the backend to
 * start a reset. The phone lives in the view state and is set through setup or onPhoneUpdated.
 * resetPassword sends it through the injected interactor. On success it opens the confirm screen
 * with the phone and PIN type, and failures go to the shared onError. Analytics events go through
 * the base class's sendAnalytics and are tagged with the state's screen tag.
 */
package com.syrotra.litesdk.screens.auth.reset.presentation

import androidx.core.os.bundleOf

import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsType
import com.syrotra.common.presentation.analytics.amplitude.Params
import com.syrotra.common.presentation.analytics.amplitude.ParamsValues
import com.syrotra.litesdk.R as LiteSdkR
import com.syrotra.litesdk.screens.auth.reset.domain.entity.PhoneEntity
import com.syrotra.litesdk.screens.auth.reset.domain.interactor.ResetPasswordInteractor
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

import javax.inject.Inject

import okhttp3.ResponseBody

class ResetPasswordViewModel : CommonViewModel<ResetPasswordViewState>() {

    @Inject
    lateinit var resetPasswordInteractor: ResetPasswordInteractor

    /**
     * Injection has to come first, because setupInteractors reads the lateinit interactor, which
     * would throw if it were still unset.
     */
    init {
        viewModelComponent.inject(this)
        setupInteractors(resetPasswordInteractor)
    }

    override fun initViewState(): ResetPasswordViewState = ResetPasswordViewState()

    fun setup(phone: String?) {
        onPhoneUpdated(phone)
    }

    /**
     * Hands the current state and the new phone to PhoneEntity.apply and returns what it gives
     * back; a null phone is passed on as it is.
     */
    fun onPhoneUpdated(phone: String?): ResetPasswordViewState = PhoneEntity.apply(viewState, phone)

    fun resetPassword() {
        // The tap event is sent before the request, so it is logged even when the reset then
        // fails.
        sendAnalyticsTapButton(ParamsValues.CONTINUE.value)
        resetPasswordInteractor.exec(
            viewState.phone.value,
            object : JICommonNetworkResponse<ResponseBody>() {
                override fun onResponseSuccess(body: ResponseBody) {
                    sendAnalyticsPhoneEntered()
                    showConfirmBySms()
                }
            },
            object : JICommonNetworkErrorResponse() {
                override fun onResponseError(e: ApiError) {
                    onError(e)
                }
            })
    }

    /**
     * The arguments are built from the state at the moment of success, so they carry whatever
     * phone the state holds when the callback runs.
     */
    private fun showConfirmBySms() = viewState.apply {
        navigationManager.navigateTo(
            LiteSdkR.id.resetConfirmFragment,
            bundleOf(
                "ARG_PHONE" to phone.value,
                "ARG_CREATE_PIN_TYPE" to createPinType
            )
        )
    }

    fun sendAnalyticsOpenScreen(): ResetPasswordViewState = viewState.apply {
        sendAnalytics(
            AnalyticsEventHandlerDto(
                AnalyticEvents.VIEW_SCREEN,
                AnalyticsType.AMPLITUDE_AND_VERO,
                HashMap<String, Any?>().apply { put(Params.SCREEN_NAME.value, analyticsScreenTag) }
            )
        )
    }

    fun sendAnalyticsResetStarted() {
        sendAnalytics(
            AnalyticsEventHandlerDto(
                AnalyticEvents.RESET_STARTED,
                AnalyticsType.AMPLITUDE_AND_VERO
            )
        )
    }

    /**
     * Records the button name together with the screen tag; resetPassword calls this with the
     * continue value.
     */
    fun sendAnalyticsTapButton(buttonName: String): ResetPasswordViewState = viewState.apply {
        sendAnalytics(
            AnalyticsEventHandlerDto(
                AnalyticEvents.TAP_BUTTON,
                AnalyticsType.AMPLITUDE_AND_VERO,
                HashMap<String, Any?>().apply {
                    put(Params.SCREEN_NAME.value, analyticsScreenTag)
                    put(Params.BUTTON_NAME.value, buttonName)
                })
        )
    }

    private fun sendAnalyticsPhoneEntered() {
        sendAnalytics(
            AnalyticsEventHandlerDto(
                AnalyticEvents.RESET_PHONE_ENTERED,
                AnalyticsType.AMPLITUDE_AND_VERO
            )
        )
    }
}
