/*
 * Handles the SMS code step after sign-up. At creation it shows the phone number that the sign-up
 * screen saved. sendSmsCode submits a code through SignUpConfirmInteractor, and resendSms requests
 * a new SMS through ResendConfirmMobileSmsInteractor. A successful confirmation stores the
 * returned access and refresh tokens through SyrotraAuth, posts an analytics event and navigates
 * to the email screen in sign-up mode. Errors, resend results and analytics events are all
 * reported through SignUpConfirmViewState.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.presentation

import android.os.Bundle

import androidx.core.os.bundleOf

import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.domain.dto.ClientErrorResponse
import com.syrotra.common.domain.dto.ConfirmMobileResponse
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.utils.PhoneFormatterHelper
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsType
import com.syrotra.common.presentation.analytics.amplitude.Params
import com.syrotra.common.presentation.analytics.amplitude.ParamsValues
import com.syrotra.common.presentation.analytics.firebase.JIFirebaseAdapter
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor.ResendConfirmMobileSmsInteractor
import com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor.SignUpConfirmInteractor
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto.SignUpEmailType
import com.syrotra.litesdk.screens.auth.signUpEmail.presentation.SignUpEmailFragment
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

import javax.inject.Inject

import okhttp3.ResponseBody

class SignUpConfirmViewModel : CommonViewModel<SignUpConfirmViewState>() {

    @Inject
    lateinit var auth: SyrotraAuth

    @Inject
    lateinit var signUpConfirmInteractor: SignUpConfirmInteractor

    @Inject
    lateinit var resendConfirmMobileSmsInteractor: ResendConfirmMobileSmsInteractor

    val firebaseAdapter: JIFirebaseAdapter

    init {
        // Injection must come first because the next lines read the lateinit interactors and auth.
        viewModelComponent.inject(this)
        setupInteractors(signUpConfirmInteractor, resendConfirmMobileSmsInteractor)
        // auth.loginValue holds the phone that SignUpViewModel saved after a successful sign-up
        // request, shown here after formatting.
        getViewState().phoneNumber.value =
            PhoneFormatterHelper.getInstance().formatPhone(auth.loginValue)
        // Throws if SyrotraCommon has not been initialised.
        firebaseAdapter = SyrotraCommon.INSTANCE!!.firebaseAdapter
    }

    override fun initViewState(): SignUpConfirmViewState {
        return SignUpConfirmViewState()
    }

    /**
     * Returns the view state through also; the callbacks below write to that same state object.
     */
    fun sendSmsCode(smsCode: String) =
        getViewState().also {
            signUpConfirmInteractor.exec(
                smsCode,
                object : JICommonNetworkResponse<ConfirmMobileResponse>() {
                    override fun onResponseSuccess(response: ConfirmMobileResponse) {
                        // Tokens are stored before the analytics event and navigation in the same
                        // callback, in the order access, refresh, expiry.
                        auth.saveAuthTokenNew(
                            response.access_token,
                            response.refresh_token,
                            response.expires_in
                        )
                        sendAnalyticsSignUpSmsValidated()
                        onSmsConfirmedSuccess()
                    }
                },
                object : JICommonNetworkErrorResponse() {
                    override fun onResponseError(errorResponse: ClientErrorResponse<ResponseBody?>?) {
                        // A null response or message shows an empty error.
                        it.error.postValue(errorResponse?.errorMessage.orEmpty())
                    }
                })
        }

    fun resendSms() {
        // Only a successful resend posts onSmsResent; no error callback is passed, so a failed
        // resend changes no state here.
        resendConfirmMobileSmsInteractor.exec(object : JICommonNetworkResponse<ResponseBody>() {
            override fun onResponseSuccess(response: ResponseBody) {
                getViewState().onSmsResent.postValue(Unit)
            }
        })
        // The tap event is posted right after exec is called, independent of the resend result.
        sendAnalyticsTapButton(ParamsValues.RESEND_CODE.value)
    }

    private fun onSmsConfirmedSuccess() {
        // The bundle marks both the email flow type and the PIN creation type as SIGN_UP for the
        // email fragment.
        val bundle: Bundle = bundleOf(
                SignUpEmailFragment.ARG_SIGN_UP_EMAIL_TYPE to SignUpEmailType.SIGN_UP,
                SignUpEmailFragment.ARG_CREATE_PIN_TYPE to CreatePinType.SIGN_UP
            )
        navigationManager.navigateTo(R.id.signUpEmailFragment, bundle)
    }

    fun sendAnalyticsTapButton(buttonName: String) =
        getViewState().also {
            val parameters: MutableMap<String, String?> = HashMap()
            // The event carries the state's screen tag plus the given button name, e.g.
            // ParamsValues.RESEND_CODE.value from resendSms.
            parameters[Params.SCREEN_NAME.value] = it.analyticsScreenTag
            parameters[Params.BUTTON_NAME.value] = buttonName
            it.handleAnalytics.postValue(
                AnalyticsEventHandlerDto(
                    AnalyticEvents.TAP_BUTTON,
                    AnalyticsType.AMPLITUDE_AND_VERO,
                    parameters
                )
            )
        }

    fun sendAnalyticsStart() =
        getViewState().also {
            val parameters: MutableMap<String, String?> = HashMap()
            // Only the screen tag is sent, as a VIEW_SCREEN event.
            parameters[Params.SCREEN_NAME.value] = it.analyticsScreenTag
            it.handleAnalytics.postValue(
                AnalyticsEventHandlerDto(
                    AnalyticEvents.VIEW_SCREEN,
                    AnalyticsType.AMPLITUDE_AND_VERO, parameters
                )
            )
        }

    /**
     * Posted from sendSmsCode's success callback, just before navigation.
     */
    private fun sendAnalyticsSignUpSmsValidated() {
        getViewState().handleAnalytics.postValue(
            AnalyticsEventHandlerDto(
                AnalyticEvents.SIGN_UP_SMS_VALIDATED,
                AnalyticsType.AMPLITUDE_AND_VERO
            )
        )
    }
}
