/*
 * Runs the sign-up form. Phone, password and referral code edits go through the PhoneEntity,
 * PasswordEntity and ReferralCodeEntity helpers into a shared SignUpViewState. signUp sends the
 * form fields through SignUpInteractor and maps error codes to field errors on that state, and the
 * confirmation screen opens from the error callback's onSucceedError. The referral code is kept in
 * default shared preferences under one key, and initView or onReferralCodeReceived copy it back
 * into the state. Analytics events are posted to the state's handleAnalytics.
 */
package com.syrotra.litesdk.screens.auth.signUp.presentation

import androidx.preference.PreferenceManager

import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.domain.dto.ClientErrorResponse
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsType
import com.syrotra.common.presentation.analytics.amplitude.Params
import com.syrotra.common.presentation.analytics.amplitude.ParamsValues
import com.syrotra.common.presentation.analytics.firebase.JIFirebaseAdapter
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.auth.signUp.domain.entity.PasswordEntity
import com.syrotra.litesdk.screens.auth.signUp.domain.entity.PhoneEntity
import com.syrotra.litesdk.screens.auth.signUp.domain.entity.ReferralCodeEntity
import com.syrotra.litesdk.screens.auth.signUp.domain.entity.VerificationEntity
import com.syrotra.litesdk.screens.auth.signUp.domain.interactor.SignUpInteractor
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

import javax.inject.Inject

import okhttp3.ResponseBody

class SignUpViewModel : CommonViewModel<SignUpViewState>() {

    @Inject
    lateinit var signUpInteractor: SignUpInteractor

    @Inject
    lateinit var auth: SyrotraAuth

    val firebaseAdapter: JIFirebaseAdapter

    init {
        // Injection must run first: signUpInteractor and auth are lateinit, and reading them
        // before inject throws UninitializedPropertyAccessException.
        viewModelComponent.inject(this)
        setupInteractors(signUpInteractor)
        // Throws if SyrotraCommon has not been initialised before this view model is built.
        firebaseAdapter = SyrotraCommon.INSTANCE!!.firebaseAdapter
    }

    override fun initViewState(): SignUpViewState {
        return SignUpViewState()
    }

    fun initView() {
        sendAnalyticsSignUpStarted()
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(SyrotraCommon.appContext)
        // A missing key returns the "" default, which the isNullOrEmpty check treats as no code,
        // so the state is left as it was; onReferralCodeUpdated writes this same key.
        val refCodeReceived: String? = preferences.getString("shared_pref_refferal_code", "")
        if (!refCodeReceived.isNullOrEmpty()) {
            // Both the received code and the editable code are set, so a stored code fills the
            // field as well as marking it as received.
            getViewState().referralCodeReceived.value = refCodeReceived
            getViewState().referralCode.value = refCodeReceived
        }
    }

    /**
     * Returns the view state through also, so the early returns below only leave the block.
     */
    fun signUp() =
        getViewState().also {
            sendAnalyticsTapButton(ParamsValues.NEXT.value)
            // The request is sent only when VerificationEntity.apply returns true for the current
            // state; otherwise only the NEXT tap event has been posted.
            if (VerificationEntity.apply(getViewState())) {
                // The token is cleared before the null checks, so a null phone or password still
                // clears it even though no request follows.
                auth.clearAuthToken()

                val phone: String = it.phone.value ?: return@also
                val pass: String = it.password.value ?: return@also
                val refcode: String? = it.referralCode.value

                signUpInteractor.exec(
                    phone,
                    pass,
                    refcode,
                    object : JICommonNetworkResponse<ResponseBody>() {
                        override fun onResponseSuccess(response: ResponseBody) {
                            // The phone is saved as the login value, which SignUpConfirmViewModel
                            // formats into its phone number at creation; no navigation happens
                            // here.
                            auth.saveLoginValue(phone)
                            sendAnalyticsSignUpPhonePwdEntered()
                        }
                    },
                    object : JICommonNetworkErrorResponse() {

                        override fun onResponseError(errorResponse: ClientErrorResponse<ResponseBody>?) {
                            if (errorResponse != null) {
                                firebaseAdapter.recordException(Exception("${errorResponse.errorMessage}"))
                            }

                            try {
                                // Mapping: 417 goes to the referral error and 409 to the phone
                                // error. Any other code, e.g. 500 with message "x", also goes to
                                // the phone error. A null errorResponse lands in else.
                                when (errorResponse?.code) {
                                    417 -> {
                                        it.errorReferral.postValue(errorResponse.errorMessage)
                                    }
                                    409 -> {
                                        it.errorPhone.postValue(errorResponse.errorMessage)
                                    }
                                    else -> {
                                        // With a null response or message the !! throws, and the
                                        // catch below records that exception instead of posting an
                                        // error.
                                        it.errorPhone.postValue(errorResponse?.errorMessage!!)
                                    }
                                }
                            } catch (ex: Exception){
                                firebaseAdapter.recordException(ex)
                            }
                        }

                        // This is the only call to showSignUpConfirm in the class, so the
                        // confirmation screen opens from here and not from onResponseSuccess.
                        override fun onSucceedError() {
                            showSignUpConfirm()
                        }
                    })
            }
        }

    fun onReferralCodeUpdated(referralCode: String) {
        // apply() writes asynchronously, and the state is updated below without waiting for the
        // write.
        PreferenceManager.getDefaultSharedPreferences(SyrotraCommon.appContext).edit().run {
            putString("shared_pref_refferal_code", referralCode)
            apply()
        }
        ReferralCodeEntity.apply(getViewState(), referralCode)
    }

    fun onPhoneUpdated(phone: String) {
        PhoneEntity.apply(getViewState(), phone)
    }

    fun onPasswordUpdated(password: String) {
        PasswordEntity.apply(getViewState(), password)
    }

    fun onTermsOfUseCheckedChange(checked: Boolean) {
        // A plain property, not an observable value, so setting it notifies no observer.
        getViewState().termsOfUseChecked = checked
    }

    fun onShowEyeClicked() =
        getViewState().also {
            // Flips the current value, e.g. true becomes false, and throws if isPasswordHidden has
            // no value yet.
            it.isPasswordHidden.value = !(it.isPasswordHidden.value!!)
        }

    /**
     * Same restore as initView, without posting the sign-up-started event.
     */
    fun onReferralCodeReceived() {
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(SyrotraCommon.appContext)
        val refCodeReceived: String? = preferences.getString("shared_pref_refferal_code", "")
        if (!refCodeReceived.isNullOrEmpty()) {
            getViewState().referralCodeReceived.value = refCodeReceived
            getViewState().referralCode.value = refCodeReceived
        }
    }

    private fun showSignUpConfirm() {
        navigationManager.navigateTo(R.id.signUpConfirmFragment)
    }

    fun sendAnalyticsOpenScreen() =
        getViewState().also {
            val parameters: MutableMap<String, String?> = HashMap()
            // The screen tag comes from the state, so the event names whichever screen that state
            // reports.
            parameters[Params.SCREEN_NAME.value] = it.analyticsScreenTag
            it.handleAnalytics.postValue(
                AnalyticsEventHandlerDto(
                    AnalyticEvents.VIEW_SCREEN,
                    AnalyticsType.AMPLITUDE_AND_VERO,
                    parameters
                )
            )
        }

    fun sendAnalyticsTapButton(buttonName: String) =
        getViewState().also {
            val parameters: MutableMap<String, String?> = HashMap()
            parameters[Params.SCREEN_NAME.value] = it.analyticsScreenTag
            // signUp passes ParamsValues.NEXT.value here, and the event carries both screen and
            // button names.
            parameters[Params.BUTTON_NAME.value] = buttonName
            it.handleAnalytics.postValue(
                AnalyticsEventHandlerDto(
                    AnalyticEvents.TAP_BUTTON,
                    AnalyticsType.AMPLITUDE_AND_VERO,
                    parameters
                )
            )
        }

    private fun sendAnalyticsSignUpStarted() {
        getViewState().handleAnalytics.postValue(
            AnalyticsEventHandlerDto(
                AnalyticEvents.SIGN_UP_STARTED,
                AnalyticsType.AMPLITUDE_AND_VERO
            )
        )
    }

    private fun sendAnalyticsSignUpPhonePwdEntered() {
        getViewState().handleAnalytics.postValue(
            AnalyticsEventHandlerDto(
                AnalyticEvents.SIGN_UP_PHONE_PWD_ENTERED,
                AnalyticsType.AMPLITUDE_AND_VERO
            )
        )
    }
}
