/*
 * Drives a paged onboarding. Subclasses put the type and the page count into the view state.
 * continueTap then advances the current page until the last one, where doLastAction closes the
 * flow by signalling back navigation. Observing load marks the type as shown in storage, and
 * getBackData returns the type and operation name to the caller.
 */
package com.gallelix.screens.onboardings.presentation.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.syrotra.common.data.api.operationSettings.dto.OperationName
import com.gallelix.screens.common.presentation.viewModel.CommonViewModel
import com.gallelix.screens.onboardings.data.OnboardingStorage
import com.gallelix.screens.onboardings.domain.dto.OnboardingBackData
import javax.inject.Inject

open class CommonOnboardingViewModel() : CommonViewModel<OnboardingViewState>() {

    @Inject
    lateinit var onboardingStorage: OnboardingStorage

    init {
        getViewModelComponent().inject(this)
    }

    //don't show onboarding anymore
    val load: LiveData<Unit> = Transformations.map(viewState.onboardingType) {
        // Runs only while load has an active observer, once for each onboardingType value.
        onboardingStorage.setOnboardingShow(it, true)
    }

    override fun initViewState(): OnboardingViewState {
        return OnboardingViewState()
    }

    open fun continueTap() {
        val currentPage = viewState.currentPage.value ?: 0
        // This is the index of the last page. With no page count it is 0, so one tap finishes.
        // With 3 pages, taps go 0 to 1, then 1 to 2, and then the last action runs.
        val maxPages = (viewState.numberOfPages.value ?: 1) - 1
        if (currentPage == maxPages) {
            doLastAction()
        } else {
            // postValue applies later on the main thread, so a quick second tap can still read the
            // old page.
            viewState.currentPage.postValue(currentPage + 1)
        }
    }

    open fun doLastAction() {
        close()
    }

    open fun close() {
        viewState.backNavigation.value = true
    }

    open fun showPage(position: Int) {
        viewState.currentPage.postValue(position)
    }

    fun setOperationName(operationName: OperationName) {
        viewState.operationName.postValue(operationName)
    }

    open fun getBackData(): OnboardingBackData {
        // Requires onboardingType to be set already, as subclasses do in init. A missing operation
        // name falls back to None.
        val resultType = viewState.onboardingType.value!!
        val resultOperationName = viewState.operationName.value ?: OperationName.None
        return OnboardingBackData(resultType, resultOperationName)
    }

}
