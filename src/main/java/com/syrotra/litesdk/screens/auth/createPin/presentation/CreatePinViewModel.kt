/*
 * Drives a PIN-creation screen by handing each user action to an entity object that updates the
 * shared viewState, which the screen observes. The analytics methods post events through
 * viewState.handleAnalytics. Both analytics methods read viewState.type and post nothing while it
 * is null, so initWithType must run before them. onPinCodeEntered and onPinCodeConfirmedEntered
 * work on the same viewState, so the confirmation step sees what the first entry stored.
 */
package com.syrotra.litesdk.screens.auth.createPin.presentation

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.domain.dto.NavigationDto
import com.syrotra.common.domain.interactors.ProfileInteractor
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsType
import com.syrotra.common.presentation.analytics.amplitude.Params
import com.syrotra.common.presentation.analytics.amplitude.ParamsValues
import com.syrotra.common.presentation.presentors.CachePresenter
import com.syrotra.common.utils.FeatureUtil
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.createPin.domain.entity.PinCodeConfirmEntity
import com.syrotra.litesdk.screens.auth.createPin.domain.entity.PinCodeEntity
import com.syrotra.litesdk.screens.auth.createPin.domain.entity.TypeEntity
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

import javax.inject.Inject

class CreatePinViewModel : CommonViewModel<CreatePinViewState>(), CreatePinContract.ViewModel {

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var cachePresenter: CachePresenter
    @Inject
    lateinit var profileInteractor: ProfileInteractor
    @Inject
    lateinit var syrotraAuth: SyrotraAuth

    private lateinit var handler: Handler

    init {
        viewModelComponent.inject(this)
        // The handler is bound to the main looper, so anything PinCodeConfirmEntity posts through
        // it runs on the main thread.
        handler = Handler(Looper.getMainLooper())
    }

    override fun initViewState() = CreatePinViewState()

    override fun commonGetViewState(): CreatePinViewState = viewState

    /**
     * A null type is passed on to TypeEntity unchanged.
     */
    override fun initWithType(type: CreatePinType?) {
        TypeEntity.apply(viewState, type)
    }

    override fun onPinCodeEntered(pinCode: String) {
        PinCodeEntity.apply(viewState, pinCode)
    }

    /**
     * navigateNext(true) is called before the destination is chosen. With
     * FeatureUtil.isOnboardingAvailable true, the flow goes to onboardingKnowledgeLevel; otherwise
     * it goes to signUpSuccessFragment.
     */
    override fun onPinCreatedSuccess() {
        navigationManager.navigateNext(true)
        if (FeatureUtil.isOnboardingAvailable) navigationManager.navigateTo(NavigationDto(R.id.onboardingKnowledgeLevel))
        else navigationManager.navigateTo(NavigationDto(R.id.signUpSuccessFragment))
    }

    /**
     * Unlike the first entry, confirmation also needs the auth object, the cache presenter and the
     * main-thread handler, which are passed through to PinCodeConfirmEntity.
     */
    override fun onPinCodeConfirmedEntered(pinCode: String) {
        PinCodeConfirmEntity.apply(viewState, pinCode, syrotraAuth, cachePresenter, handler)
    }


    /**
     * Posts one VIEW_SCREEN event whose screen-name parameter depends on the type; for example,
     * RESET maps to ParamsValues.RESET_PIN. Any other type, or a null one, posts nothing.
     */
    fun sendAnalyticsStart() {
        viewState.type?.let {
            when (it) {
                CreatePinType.SIGN_UP -> {
                    val params: HashMap<String, String> = HashMap()
                    params[Params.SCREEN_NAME.value] = ParamsValues.SIGN_UP_PIN.value
                    viewState.handleAnalytics.postValue(AnalyticsEventHandlerDto(AnalyticEvents.VIEW_SCREEN, AnalyticsType.AMPLITUDE_AND_VERO, params))
                }
                CreatePinType.SIGN_IN -> {
                    val params: HashMap<String, String> = HashMap()
                    params[Params.SCREEN_NAME.value] = ParamsValues.SIGN_IN_PIN.value
                    viewState.handleAnalytics.postValue(AnalyticsEventHandlerDto(AnalyticEvents.VIEW_SCREEN, AnalyticsType.AMPLITUDE_AND_VERO, params))
                }
                CreatePinType.RESET -> {
                    val params: HashMap<String, String> = HashMap()
                    params[Params.SCREEN_NAME.value] = ParamsValues.RESET_PIN.value
                    viewState.handleAnalytics.postValue(AnalyticsEventHandlerDto(AnalyticEvents.VIEW_SCREEN, AnalyticsType.AMPLITUDE_AND_VERO, params))
                }
                else -> {
                }
            }
        }
    }

    /**
     * SIGN_IN posts two events, the PIN-created event followed by the flow-passed event. SIGN_UP
     * and RESET post one event each, and none of them carries parameters.
     */
    fun sendAnalyticsPinCreated() {
        viewState.type?.let {
            when (it) {
                CreatePinType.SIGN_IN -> {
                    viewState.handleAnalytics.postValue(AnalyticsEventHandlerDto(AnalyticEvents.SIGN_IN_PIN_CREATED, AnalyticsType.AMPLITUDE_AND_VERO))
                    viewState.handleAnalytics.postValue(AnalyticsEventHandlerDto(AnalyticEvents.SIGN_IN_FLOW_PASSED, AnalyticsType.AMPLITUDE_AND_VERO))
                }
                CreatePinType.SIGN_UP -> {
                    viewState.handleAnalytics.postValue(AnalyticsEventHandlerDto(AnalyticEvents.SIGN_UP_PIN_ENTERED, AnalyticsType.AMPLITUDE_AND_VERO))
                }
                CreatePinType.RESET -> {
                    viewState.handleAnalytics.postValue(AnalyticsEventHandlerDto(AnalyticEvents.RESET_FLOW_PASSED, AnalyticsType.AMPLITUDE_AND_VERO))
                }
                else -> {
                }
            }
        }
    }
}
