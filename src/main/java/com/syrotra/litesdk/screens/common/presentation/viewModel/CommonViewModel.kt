package com.syrotra.litesdk.screens.common.presentation.viewModel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.ClientErrorResponse
import com.syrotra.common.domain.dto.SingleLiveEvent
import com.syrotra.common.domain.interactors.CommonInteractor
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.navigation.NavigationManager
import com.syrotra.common.presentation.viewModel.CommonViewState
import com.syrotra.litesdk.di.LiteSDKViewModelComponent

/**
 * Base of the lite SDK's view models: the state the screen shows, the component that injects the
 * view model (built by the entry object for the activity that shows it), navigation, errors,
 * alerts and analytics.
 */
abstract class CommonViewModel<VS : CommonViewState> : ViewModel() {
    private val interactors = mutableListOf<CommonInteractor>()
    val errors = SingleLiveEvent<ApiError>()
    val alerts = SingleLiveEvent<Int>()

    protected abstract fun initViewState(): VS

    val viewState: VS by lazy { initViewState() }
        @JvmName("viewState") get

    fun getViewState(): VS = viewState

    val viewModelComponent: LiteSDKViewModelComponent by lazy {
        SyrotraCommon.INSTANCE!!.let { it.viewModelComponent(it.navigationManager.activity) as LiteSDKViewModelComponent }
    }

    val navigationManager: NavigationManager get() = SyrotraCommon.INSTANCE!!.navigationManager

    protected fun setupInteractors(vararg list: CommonInteractor) {
        interactors += list
    }

    fun onError(error: ApiError) {
        errors.value = error
    }

    fun showAlert(@StringRes message: Int) {
        alerts.value = message
    }

    fun sendAnalytics(event: AnalyticsEventHandlerDto) = viewState.handleAnalytics.postValue(event)

    /** A field error of the backend goes to its field's handler; any other error, or one without a handler, to onOtherError. */
    fun handleLiteSdkFieldsViolation(
        error: ApiError,
        onPinError: ((ApiError) -> Unit)?,
        onPhoneError: ((ApiError) -> Unit)?,
        onOtherError: ((ApiError) -> Unit)?
    ) {
        val handler = when ((error as? ClientErrorResponse<*>)?.field) {
            "code" -> onPinError
            "phone" -> onPhoneError
            else -> null
        } ?: onOtherError
        handler?.invoke(error)
    }

    override fun onCleared() = interactors.forEach { it.dispose() }
}
