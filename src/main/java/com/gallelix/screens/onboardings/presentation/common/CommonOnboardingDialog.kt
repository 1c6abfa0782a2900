package com.gallelix.screens.onboardings.presentation.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import com.gallelix.R
import com.syrotra.common.data.api.operationSettings.dto.OperationName
import com.syrotra.common.domain.dto.OnboardingType
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.amplitude.Params
import com.syrotra.common.presentation.bottomSheetDialogs.CommonBottomSheetDialog

/**
 * An onboarding: a bottom sheet of pages that the view model counts. Continue moves on, the last
 * page closes it, and the opener gets the view model's back data under "OnboardingBackData".
 */
abstract class CommonOnboardingDialog<VM : CommonOnboardingViewModel> : CommonBottomSheetDialog() {
    companion object {
        const val BACK_DATA = "OnboardingBackData"
        private val pages = mapOf(OnboardingType.Exchange to R.array.onboarding_exchange_pages)
    }

    lateinit var viewModel: VM
        private set

    abstract fun setup()

    abstract fun prepareForStep(position: Int)

    fun bindViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    fun setNextButtonText(@StringRes text: Int) = requireView().findViewById<TextView>(R.id.btnContinue).setText(text)

    override fun getContainerView(): View? = view?.findViewById(R.id.llContent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        (arguments?.getSerializable("operationName") as? OperationName)?.let { viewModel.setOperationName(it) }
        val state = viewModel.viewState
        viewModel.load.observe(viewLifecycleOwner) {}
        state.currentPage.observe(viewLifecycleOwner) { page ->
            val texts = pages[state.onboardingType.value]?.let { resources.getStringArray(it) }
            view.findViewById<TextView>(R.id.tvPage).text = texts?.getOrNull(page)
            prepareForStep(page)
        }
        state.backNavigation.observe(viewLifecycleOwner) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(BACK_DATA, viewModel.getBackData())
            dismiss()
        }
        view.findViewById<View>(R.id.btnContinue).setOnClickListener { viewModel.continueTap() }
        listenDestination()
    }

    override fun onScreenOpened() = analyticsPresenter.sendEvent(
        AnalyticEvents.VIEW_SCREEN, params = mapOf(Params.SCREEN_NAME.value to "onboarding_${viewModel.viewState.onboardingType.value}")
    )
}
