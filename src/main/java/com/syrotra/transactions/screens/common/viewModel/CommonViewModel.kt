package com.syrotra.transactions.screens.common.viewModel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.SingleLiveEvent
import com.syrotra.common.domain.interactors.CommonInteractor
import com.syrotra.common.presentation.Commons
import com.syrotra.common.presentation.viewModel.CommonViewState
import com.syrotra.transactions.di.DaggerTransactionsViewModelComponent
import com.syrotra.transactions.di.TransactionsViewModelComponent

/** Base of the transactions module's view models: state, injection, errors and closing the screen. */
abstract class CommonViewModel<VS : CommonViewState> : ViewModel() {
    private val interactors = mutableListOf<CommonInteractor>()
    val errors = SingleLiveEvent<ApiError>()

    abstract fun initViewState(): VS

    val viewState: VS by lazy { initViewState() }

    val viewModelComponent: TransactionsViewModelComponent by lazy {
        DaggerTransactionsViewModelComponent.builder().commonProvider(Commons.instance.commonComponent).build()
    }

    protected fun setupInteractors(vararg list: CommonInteractor) {
        interactors += list
    }

    fun onError(error: ApiError) {
        errors.value = error
    }

    /** Closes the screen after the user had a moment to read why. */
    fun waitAndClose() {
        Handler(Looper.getMainLooper()).postDelayed({ viewState.backNavigation.value = true }, CLOSE_DELAY_MS)
    }

    override fun onCleared() = interactors.forEach { it.dispose() }

    companion object {
        const val CLOSE_DELAY_MS = 1500L
    }
}
