/*
 * View model for the screen that confirms a password reset with an SMS code. setup stores the
 * phone and PIN type. sendSmsCode saves the code and checks it through one interactor; on success
 * it logs analytics and navigates to the new-password screen, carrying the phone, code and PIN
 * type. resendSms asks a second interactor to send the code again and shows an alert once it is
 * sent. Unlike the reset screen, this one posts analytics events straight to the state's
 * handleAnalytics.
 */
package com.syrotra.litesdk.screens.auth.resetConfirm.presentation

import androidx.core.os.bundleOf

import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsType
import com.syrotra.common.presentation.analytics.amplitude.Params
import com.syrotra.litesdk.R as LiteSdkR
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.resetConfirm.domain.interactor.ResendResetConfirmInteractor
import com.syrotra.litesdk.screens.auth.resetConfirm.domain.interactor.ResetConfirmInteractor
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

import javax.inject.Inject

import okhttp3.ResponseBody

class ResetPasswordConfirmViewModel : CommonViewModel<ResetPasswordConfirmViewState>() {

    @Inject
    lateinit var resendResetConfirmInteractor: ResendResetConfirmInteractor

    @Inject
    lateinit var resetConfirmInteractor: ResetConfirmInteractor

    /**
     * Both interactors must be injected before setupInteractors reads them.
     */
    init {
        viewModelComponent.inject(this)
        setupInteractors(resetConfirmInteractor, resendResetConfirmInteractor)
    }

    override fun initViewState(): ResetPasswordConfirmViewState = ResetPasswordConfirmViewState()

    fun setup(phone: String?, createPinType: CreatePinType): ResetPasswordConfirmViewState =
        viewState.apply {
            // The this. prefix is required because, inside apply, the parameter named phone would
            // shadow the state's field.
            this.phone.value = phone
            this.createPinType = createPinType
        }

    fun sendSmsCode(smsCode: String?): ResetPasswordConfirmViewState = viewState.apply {
        // The code is stored before the request so that onSmsConfirmedSuccess can read it back for
        // the navigation bundle; without this step the next screen would get the previous or a
        // null code.
        this.smsCode.value = smsCode
        resetConfirmInteractor.exec(
            smsCode, phone.value,
            object : JICommonNetworkResponse<ResponseBody>() {
                override fun onResponseSuccess(body: ResponseBody) {
                    sendAnalyticsSmsValidated()
                    onSmsConfirmedSuccess()
                }
            },
            object : JICommonNetworkErrorResponse() {
                override fun onResponseError(e: ApiError) {
                    // PIN-field errors and other errors both go to onError, and no handler is
                    // given for phone-field errors.
                    handleLiteSdkFieldsViolation(
                        e,
                        onPinError = this@ResetPasswordConfirmViewModel::onError,
                        onPhoneError = null,
                        onOtherError = this@ResetPasswordConfirmViewModel::onError
                    )
                }
            }
        )
    }

    fun resendSms(): ResetPasswordConfirmViewState = viewState.apply {
        resendResetConfirmInteractor.exec(
            viewState.phone.value,
            object : JICommonNetworkResponse<ResponseBody>() {
                override fun onResponseSuccess(body: ResponseBody) {
                    // On success, the user sees the message that the code was sent.
                    showAlert(LiteSdkR.string.syrotra_lite_sdk_Message2FASent)
                }
            })
    }

    /**
     * Forwards the same ARG_PHONE and ARG_CREATE_PIN_TYPE keys the reset screen used, plus
     * ARG_SMS_CODE, so the new-password step has the phone, the verified code and the PIN type.
     */
    private fun onSmsConfirmedSuccess() = viewState.apply {
        navigationManager.navigateTo(
            LiteSdkR.id.setUpNewPasswordFragment,
            bundleOf(
                "ARG_PHONE" to phone.value,
                "ARG_SMS_CODE" to smsCode.value,
                "ARG_CREATE_PIN_TYPE" to createPinType
            )
        )
    }

    fun sendAnalyticsOpenScreen(): ResetPasswordConfirmViewState = viewState.apply {
        handleAnalytics.postValue(
            AnalyticsEventHandlerDto(
                AnalyticEvents.VIEW_SCREEN,
                AnalyticsType.AMPLITUDE_AND_VERO,
                HashMap<String, Any?>().apply { put(Params.SCREEN_NAME.value, analyticsScreenTag) }
            )
        )
    }

    private fun sendAnalyticsSmsValidated() {
        viewState.handleAnalytics.postValue(
            AnalyticsEventHandlerDto(
                AnalyticEvents.RESET_SMS_VALIDATED,
                AnalyticsType.AMPLITUDE_AND_VERO
            )
        )
    }

    /**
     * Posts a tap event that carries both the screen tag and the given button name.
     */
    fun sendAnalyticsTapButton(buttonName: String): ResetPasswordConfirmViewState = viewState.apply {
        handleAnalytics.postValue(
            AnalyticsEventHandlerDto(
                AnalyticEvents.TAP_BUTTON,
                AnalyticsType.AMPLITUDE_AND_VERO,
                HashMap<String, Any?>().apply {
                    put(Params.SCREEN_NAME.value, analyticsScreenTag)
                    put(Params.BUTTON_NAME.value, buttonName)
                })
        )
    }
}
