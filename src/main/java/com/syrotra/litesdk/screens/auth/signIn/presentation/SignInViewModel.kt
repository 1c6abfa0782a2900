/*
 * Drives the phone-and-password sign-in screen. It keeps the entered phone, the password and the
 * visibility flag in SignInViewState, and signIn hands them to SignInInteractor. Successful
 * responses go to SignInResponseHandler, which gets both the state and this view model. Errors are
 * logged, and an MFA error opens the 2FA confirmation screen. The internal navigate methods build
 * argument bundles for later steps: a new password, e-mail setup or PIN creation. The analytics
 * helpers tag events with the screen name from the state.
 */
package com.syrotra.litesdk.screens.auth.signIn.presentation

import androidx.core.os.bundleOf
import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.MFAErrorResponse
import com.syrotra.common.domain.interactors.ProfileInteractor
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsType
import com.syrotra.common.presentation.analytics.amplitude.Params
import com.syrotra.common.presentation.analytics.amplitude.ParamsValues
import com.syrotra.litesdk.SyrotraLiteSDK
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.createPin.presentation.CreatePinFragment
import com.syrotra.litesdk.screens.auth.signIn.domain.entity.PhoneEntity
import com.syrotra.litesdk.screens.auth.signIn.domain.interactor.SignInInteractor
import com.syrotra.litesdk.screens.auth.signIn2faConfirm.presentation.SignIn2faConfirmFragment
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto.SignUpEmailType
import com.syrotra.litesdk.screens.auth.signUpEmail.presentation.SignUpEmailFragment
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel
import javax.inject.Inject

class SignInViewModel : CommonViewModel<SignInViewState>() {

    @Inject
    lateinit var signInInteractor: SignInInteractor

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var auth: SyrotraAuth

    override fun initViewState() = SignInViewState()

    /**
     * Injection has to run before setupInteractors. Reading the lateinit fields before they are
     * assigned throws UninitializedPropertyAccessException.
     */
    init {
        viewModelComponent.inject(this)
        setupInteractors(signInInteractor, profileInteractor)
    }

    fun signIn(): SignInViewState {
        return viewState.also {
            auth.clearAuthToken()
            // Takes the phone and password values as they stand at call time, which may be null if
            // nothing was entered. Success and error go to separate callbacks.
            signInInteractor.exec(
                it.phone.value,
                it.password.value,
                SignInResponseHandler(it, this),
                object : JICommonNetworkErrorResponse() {
                    override fun onResponseError(error: ApiError?) {
                        SyrotraCommon.INSTANCE!!.firebaseAdapter.logError(error)

                        // A null error is reported as no connection, using the localized string
                        // rather than a server message.
                        if (error == null)
                            onError(ApiError(SyrotraLiteSDK.getString(R.string.pqrlib_no_connection)))
                        else if (error.code == 424 && error is MFAErrorResponse) {
                            sendAnalyticsPhonePwdEntered()
                            // the default 2FA factor's value is passed on as the hidden e-mail
                            navigateTo2faConfirm(error.sessionId, error.factors?.find { it.default == true }?.value)
                        } else onError(error)
                    }
                }
            )
        }
    }

    fun onPasswordUpdated(password: String) {
        viewState.password.value = password
    }

    fun onPhoneUpdated(phone: String) {
        // The whole state goes to PhoneEntity.apply rather than just the phone field, so any
        // further work on the phone is done there.
        PhoneEntity.apply(viewState, phone)
    }

    fun resetPassword() {
        sendAnalyticsTapButton(ParamsValues.RESET_PSW.value)
        // Uses the literal key "ARG_PHONE" and passes the current phone value, which can be null.
        val bundle = bundleOf("ARG_PHONE" to viewState.phone.value)
        navigationManager.navigateTo(R.id.resetFragment, bundle)
    }

    fun onShowEyeClicked(): SignInViewState {
        return viewState.also {
            // Needs passwordHidden to already hold a value, or the !! throws. Each call flips it,
            // so true becomes false.
            it.passwordHidden.value = !it.passwordHidden.value!!
        }
    }

    private fun navigateTo2faConfirm(sessionId: String?, hiddenEmail: String?): SignInViewState {
        return viewState.also {
            // hiddenEmail is null when no factor is marked default or the factor list is null.
            // sessionId can also be null.
            val extras = bundleOf(
                SignIn2faConfirmFragment.ARG_PHONE to it.phone.value,
                SignIn2faConfirmFragment.ARG_PASSWORD to it.password.value,
                SignIn2faConfirmFragment.ARG_SESSION_ID to sessionId,
                SignIn2faConfirmFragment.ARG_HIDDEN_EMAIL to hiddenEmail
            )
            navigationManager.navigateTo(R.id.signIn2faConfirmFragment, extras)
        }
    }

    internal fun navigateToCreatePassword(): SignInViewState {
        return viewState.also {
            // Passes CreatePinType.SIGN_IN itself, whereas navigateToSetPin passes
            // CreatePinType.SIGN_IN.value.
            val extras = bundleOf(
                "ARG_PHONE" to it.phone.value,
                "ARG_OLD_PASSWORD" to it.password.value,
                "ARG_CREATE_PIN_TYPE" to CreatePinType.SIGN_IN
            )
            navigationManager.navigateTo(R.id.setUpNewPasswordFragment, extras)
        }
    }

    internal fun navigateToEmailInput() {
        val bundle = bundleOf(
            SignUpEmailFragment.ARG_SIGN_UP_EMAIL_TYPE to SignUpEmailType.SETUP_EMAIL,
            SignUpEmailFragment.ARG_CREATE_PIN_TYPE to CreatePinType.SIGN_IN
        )
        navigationManager.navigateTo(R.id.signUpEmailFragment, bundle)
    }

    internal fun navigateToSetPin() {
        val bundle = bundleOf(
            CreatePinFragment.ARG_CREATE_PIN_TYPE to CreatePinType.SIGN_IN.value
        )
        navigationManager.navigateTo(R.id.createPinFragment, bundle)
    }

    /**
     * Returns viewState through also, so the caller gets the state back after the screen-view
     * event is sent.
     */
    fun sendAnalyticsStart() = viewState.also {
        val map = HashMap<String, Any>().apply { put(Params.SCREEN_NAME.value, it.analyticsScreenTag) }
        sendAnalytics(AnalyticsEventHandlerDto(AnalyticEvents.VIEW_SCREEN, AnalyticsType.AMPLITUDE_AND_VERO, map))
    }

    fun sendAnalyticsSignInStarted() {
        sendAnalytics(AnalyticsEventHandlerDto(AnalyticEvents.SIGN_IN_STARTED, AnalyticsType.AMPLITUDE_AND_VERO))
    }

    /**
     * resetPassword calls this with ParamsValues.RESET_PSW.value. The map pairs the screen tag
     * with the button name.
     */
    fun sendAnalyticsTapButton(buttonName: String) = viewState.also {
        val map = HashMap<String, Any>().apply {
            put(Params.SCREEN_NAME.value, it.analyticsScreenTag)
            put(Params.BUTTON_NAME.value, buttonName)
        }
        sendAnalytics(AnalyticsEventHandlerDto(AnalyticEvents.TAP_BUTTON, AnalyticsType.AMPLITUDE_AND_VERO, map))
    }

    internal fun sendAnalyticsPhonePwdEntered() {
        sendAnalytics(AnalyticsEventHandlerDto(AnalyticEvents.SIGN_IN_PHONE_PWD_ENTERED, AnalyticsType.AMPLITUDE_AND_VERO))
    }
}
