package com.syrotra.transactions.screens.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.syrotra.common.data.api.kyc.dto.InactiveReason
import com.syrotra.common.data.api.kyc.dto.KycLimitsResponse
import com.syrotra.common.data.api.operationSettings.dto.KycLevel
import com.syrotra.common.domain.dto.Price
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.domain.dto.StatusBarKind
import com.syrotra.common.domain.dto.StatusBarPreferable
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.customViews.snackbarerror.ErrorSnackbar
import com.syrotra.common.utils.ViewUtils
import com.syrotra.transactions.R
import com.syrotra.transactions.screens.common.viewModel.CommonViewModel
import com.syrotra.transactions.screens.common.viewModel.HasError
import java.io.Serializable
import java.math.BigDecimal

/**
 * An amount screen with a view model and a view binding: it shows the min/max bar when the amount
 * is being typed, opens what the view model asks for, shows its errors and the KYC dialogs.
 */
abstract class MinMaxVMVBFragment<VM : CommonViewModel<*>, VB : ViewBinding> : Fragment(), StatusBarPreferable {
    lateinit var viewModel: VM
        private set
    lateinit var binding: VB
        private set

    abstract fun getBindingBindFunc(): (View) -> VB

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun setup()

    abstract fun getContainerView(): View

    abstract fun showMinMax()

    abstract fun getMinMax(): View

    abstract fun requestInputFocus()

    abstract fun getMainView(): ScrollView

    abstract fun getBottomView(): View

    abstract fun getAmountView(): View

    override fun kindOfStatusBar() = StatusBarKind.None

    fun bindViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = getBindingBindFunc()(view)
        setup()
        val state = viewModel.viewState
        state.backNavigation.observe(viewLifecycleOwner) { onBackPressed() }
        state.navigateToDto.observe(viewLifecycleOwner) { SyrotraCommon.INSTANCE!!.navigationManager.navigateTo(it) }
        viewModel.errors.observe(viewLifecycleOwner) { showError(it.message) }
        (state as? HasError)?.error?.observe(viewLifecycleOwner) { showError(it.message) }
        view.viewTreeObserver.addOnGlobalFocusChangeListener { _, focused ->
            if (focused != null && generateSequence(focused) { it.parent as? View }.any { it === getAmountView() }) {
                showMinMax()
                requestInputFocus()
            }
        }
    }

    private fun showError(message: String?) = ErrorSnackbar.make(binding.root, message ?: "", Snackbar.LENGTH_LONG).show()

    open fun onBackPressed() {
        findNavController().popBackStack()
    }

    fun hideKeyboard(view: View? = null) = ViewUtils.closeKeyboard(requireContext(), view)

    fun showKeyboard(view: View) = ViewUtils.openKeyboard(view, requireActivity().window)

    /** Tells the user's limit and what is spent of it; raising it leads to the next verification. */
    fun showKycLimitDialog(
        inactiveReason: InactiveReason,
        kycLimit: BigDecimal,
        kycLimitsResponse: KycLimitsResponse,
        currentKycLevel: KycLevel?,
        rejectedFormattedMessage: String,
        firstPurchaseDto: Serializable?,
        kyc1AnalyticsBundle: Bundle,
        kyc2AnalyticsBundle: Bundle,
        analyticsKycPlatform: String?
    ) {
        val limit = getString(R.string.kyc_limit_reached, Price(kycLimit, kycLimitsResponse.currency).formattedPrice(),
            Price(kycLimitsResponse.spent, kycLimitsResponse.currency).formattedPrice())
        AlertDialog.Builder(requireContext())
            .setMessage(listOfNotNull(limit, rejectedFormattedMessage.takeIf { inactiveReason != InactiveReason.None }).joinToString("\n"))
            .setPositiveButton(R.string.kyc_verify) { _, _ -> (if (currentKycLevel == KycLevel.KYC_2) kycCallback3(this) else kycCallback2(this))() }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    fun kycCallback2(fragment: Fragment): () -> Unit = { SyrotraCommon.INSTANCE!!.navigationManager.openScreen(Screens.IDENTITY_VERIFICATION) }

    fun kycCallback3(fragment: Fragment): () -> Unit = { SyrotraCommon.INSTANCE!!.navigationManager.openScreen(Screens.PROOF_OF_RESIDENCE) }
}
