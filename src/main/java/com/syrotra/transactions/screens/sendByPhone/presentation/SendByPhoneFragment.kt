/*
 * Lets the user send crypto from a chosen wallet to a phone number and renders the state the view
 * model publishes. setup creates the view model with the Wallet from the arguments, then wires
 * clicks and the amount input into view model calls such as updateAmount, onPhoneInputted,
 * updateWallet and sendCrypto. The view model answers through viewState live data, which the
 * observers below turn into view updates. The KYC observers read other state with !!, so those
 * values must be set before the trigger events fire.
 */
package com.syrotra.transactions.screens.sendByPhone.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.syrotra.common.data.api.wallets.list.IPaymentEntity
import com.syrotra.common.data.api.wallets.list.Wallet
import com.syrotra.common.domain.dto.CryptoCurrencyType
import com.syrotra.common.domain.dto.Price
import com.syrotra.common.domain.dto.StatusBarKind
import com.syrotra.common.domain.utils.observe
import com.syrotra.common.domain.utils.observeOnLoad
import com.syrotra.common.domain.utils.subscribeOnLiveDataAndRemove
import com.syrotra.common.presentation.customViews.SendByAmountView
import com.syrotra.common.presentation.customViews.SendByAmountViewListener
import com.syrotra.common.presentation.customViews.minMax.SimpleMinMaxViewListener
import com.syrotra.common.screens.identityVerification.identityVerificationHelp.domain.dto.Kyc1InitDto
import com.syrotra.common.screens.identityVerification.identityVerificationHelp.domain.dto.OndatoFlow
import com.syrotra.common.screens.phoneInputDialog.data.dto.PhoneInputBackDto
import com.syrotra.common.screens.walletSelectDialog.presentation.PaymentEntitySelectDialog
import com.syrotra.common.screens.walletSelectDialog.presentation.PaymentEntitySelectDialogCallback
import com.syrotra.common.utils.KYC_VerificationHelper
import com.syrotra.common.utils.PluralUtils
import com.syrotra.common.utils.navigateSafe
import com.syrotra.common.utils.setOnSingleClickListener
import com.syrotra.common.utils.setVisible
import com.syrotra.common.utils.show
import com.syrotra.transactions.R
import com.syrotra.transactions.databinding.FragmentSendCryptoByPhoneBinding
import com.syrotra.transactions.screens.common.fragments.MinMaxVMVBFragment

import java.math.BigDecimal

/**
 * The overrides at the bottom give the base class the scroll container, bottom block, amount view
 * and min-max view it works with.
 */
class SendByPhoneFragment : MinMaxVMVBFragment<SendByPhoneViewModel, FragmentSendCryptoByPhoneBinding>() {

    companion object {
        /**
         * The caller stores a Wallet under this key; a missing entry casts to null and is passed
         * to setup unchanged.
         */
        const val EXTRA_WALLET: String = "extra_wallet"
    }

    override fun kindOfStatusBar(): StatusBarKind = StatusBarKind.Darkterium
    override fun getBindingBindFunc(): (View) -> FragmentSendCryptoByPhoneBinding = FragmentSendCryptoByPhoneBinding::bind
    override fun getLayoutRes(): Int = R.layout.fragment_send_crypto_by_phone

    override fun getContainerView(): View = binding.svContent

    override fun setup() {
        // The view model is created before anything else because every observer below reads
        // viewModel.viewState.
        val viewModel: SendByPhoneViewModel by viewModels()
        bindViewModel(viewModel)
        viewModel.setup(arguments?.getSerializable(EXTRA_WALLET) as Wallet?)

        // This subscription forwards any returned phone, including an empty one, unlike the one in
        // showPhoneInputDialog, which ignores empty results.
        subscribeOnLiveDataAndRemove<PhoneInputBackDto>("PhoneInputBackDto") { phoneInputBack ->
            viewModel.onPhoneInputted(phoneInputBack.phone)
        }

        with(binding) {
            ivBack.setOnClickListener { onBackPressed() }

            phoneView.setOnClickListener { showPhoneInputDialog() }
            tvPhone.setOnClickListener { showPhoneInputDialog() }

            // The keyboard is hidden before sending so the transfer request starts with the input
            // closed.
            btnTransfer.setOnSingleClickListener {
                hideKeyboard()
                viewModel.sendCrypto()
            }

            selectedWalletView.enableClickAnimation()
            selectedWalletView.setOnClickListener { showWalletSelectDialog() }

            // Only the max click is forwarded and its amount argument is dropped; the view model
            // works out the amount itself and pushes it back through amountFromMax.
            minMaxView.callback = object : SimpleMinMaxViewListener() {
                override fun onMaxClicked(amount: BigDecimal) {
                    viewModel.onMaxClicked()
                }
            }
            // The max label is overwritten after the listener is attached, replacing the view's
            // own title text.
            binding.minMaxView.binding.maxTitle.text = getString(R.string.all)
            // Clearing the field is forwarded as an empty string, so the view model handles
            // clearing the same way as any typed text.
            amountView.setup(userInputText = "", callback = object : SendByAmountViewListener {
                override fun onInputUpdated(amount: String) {
                    viewModel.updateAmount(amount)
                }

                override fun onInputCleaned() {
                    viewModel.updateAmount("")
                }
            })
        }

        with(viewModel.viewState) {
            // The max amount is formatted in the selected wallet's currency without the currency
            // name, and all spaces are stripped, so a formatted "1 234.5" is set as "1234.5"; the
            // cursor then moves to the end so further typing appends.
            observe(amountFromMax) {
                binding.amountView.setCryptoAmount(
                    Price(
                        it,
                        viewModel.viewState.selectedWallet.value?.currency,
                    ).formattedPrice(withCurrency = false).replace(" ", "")
                )
                binding.amountView.cursorToEnd()
            }
            observe(selectedWallet) {
                binding.selectedWalletView.setup(wallet = it)
                // A wallet with a null currency gives the amount view an empty currency string.
                binding.amountView.updateCurrency(currency = it.currency ?: "")
            }
            observe(minMax) {
                // The min-max view is hidden here and set to show only above the keyboard.
                binding.minMaxView.setVisibility(
                    isVisible = false,
                    isVisibleOnKeyboardShowing = false,
                    isAlwaysVisibleAboveKeyboard = true,
                )
                // maxLimit is Int.MAX_VALUE, 2147483647, and the currency falls back to USDT while
                // no wallet is selected yet.
                binding.minMaxView.setMinMax(
                    min = it.min,
                    max = it.max,
                    maxLimit = BigDecimal.valueOf(Int.MAX_VALUE.toLong()),
                    currency = selectedWallet.value?.currency ?: CryptoCurrencyType.USDT.currency,
                    isFilterByAmountPart = true,
                )
            }
            observe(filteredWallets) {
                with(binding.tvCoinsCount) {
                    // An empty wallet list hides the count label, although its text is still set
                    // for zero.
                    setVisible(it.isNotEmpty())
                    text = PluralUtils.formatCoinsPlural(it.size)
                }
            }
            observe(fiatAmountText) {
                binding.amountView.setFiatText(it)
            }
            observe(buyButtonText) {
                binding.btnTransfer.text = it
            }

            observe(showKycLimitDialog) {
                // The !! means showKycLimitDialog must only emit after kycLimitsDto holds a value,
                // or a NullPointerException is thrown.
                val kycData = viewModel.viewState.kycLimitsDto.value!!
                showKycLimitDialog(
                    inactiveReason = kycData.inactiveReason,
                    kycLimit = kycData.kycLimit,
                    kycLimitsResponse = kycData.kycLimitsResponse,
                    currentKycLevel = kycData.currentKycLevel,
                    rejectedFormattedMessage = kycData.rejectedFormattedMessage,
                    firstPurchaseDto = kycData.firstPurchaseDto,
                    kyc1AnalyticsBundle = getKyc1AnalyticsBundle(),
                    kyc2AnalyticsBundle = getKyc2AnalyticsBundle(),
                    analyticsKycPlatform = viewModel.viewState.analyticsKycPlatform,
                )
            }
            observeOnLoad(operationKycLevelDto)

            observe(showNeedKyc) {
                // The same rule applies here: operationKycLevelDto and profile must both be set
                // before showNeedKyc emits. The onSkipKyc0 callback marks KYC0 as done and then
                // clicks the transfer button again, so the send path runs once more without this
                // prompt.
                val operationKycLevel = viewModel.viewState.operationKycLevelDto.value!!
                val profile = viewModel.viewState.profile.value!!
                KYC_VerificationHelper.showNeedKyc2(this@SendByPhoneFragment,
                    currentKycLevelList = profile.completedKycLevelList,
                    kycLevelPermissibleList = operationKycLevel.kycLevelPermissibleList,
                    inactiveReason = operationKycLevel.inactiveReason,
                    isKyc0Completed = viewModel.viewState.isKyc0Completed,
                    rejectedFormattedMessage = operationKycLevel.rejectedFormattedMessage,
                    onSkipKyc0 = {
                        viewModel.viewState.isKyc0Completed = true
                        binding.btnTransfer.performClick()
                    },
                    kyc2Callback = kycCallback2(this@SendByPhoneFragment),
                    kyc3Callback = kycCallback3(this@SendByPhoneFragment))
            }

            // A null error restores the Normal style and clears the error text; any message
            // switches the view to the Error style.
            observe(validationError) {
                binding.amountView.setAmountViewStyle(
                    if (it == null) SendByAmountView.Style.Normal
                    else SendByAmountView.Style.Error
                )
                binding.amountView.errorText = it
            }

            // Exactly one of the two views is visible: a null or empty phone shows the tvPhone
            // placeholder, and any other value shows phoneView.
            observe(phone) {
                binding.phoneView.setVisible(!it.isNullOrEmpty())
                binding.tvPhone.setVisible(it.isNullOrEmpty())
                binding.phoneView.setup(it)
            }

            observe(feeText) {
                binding.tvFee.text = it
            }

            observe(buyButtonEnable) {
                binding.btnTransfer.isEnabled = it
            }

            observe(clearAmount) { clearAmount() }

            // These values have no handler in this fragment and are only registered through
            // observeOnLoad.
            observeOnLoad(sendCryptoRequest)
            observeOnLoad(transactionType)
            observeOnLoad(profile)
            observeOnLoad(allWallets)
            observeOnLoad(showKycLimitDialog)
            observeOnLoad(operationKycLevelDto)
            observeOnLoad(kycLimitsDto)
            observeOnLoad(showNeedKyc)
            observeOnLoad(kyc1)
            observeOnLoad(kyc2)
        }
    }

    /**
     * When the screen comes back, for example after a dialog closes, the keyboard is shown again
     * if a text field still has focus.
     */
    override fun onResume() {
        super.onResume()
        val focused = requireActivity().currentFocus
        if (focused != null && (focused is EditText || focused is AppCompatEditText)) {
            showKeyboard(focused)
        }
    }

    /**
     * Focus is cleared before the dialog opens, and a fresh result subscription is made each time.
     * An empty result is ignored, so the current phone is kept. The current phone goes in as
     * ARG_PHONE so the dialog can start with it.
     */
    private fun showPhoneInputDialog() = with(viewModel.viewState) {
        clearFocusAndHideKeyboard()
        subscribeOnLiveDataAndRemove<PhoneInputBackDto>("PhoneInputBackDto") { phoneInputBack ->
            if (phoneInputBack.phone.isNotEmpty()) {
                viewModel.onPhoneInputted(phoneInputBack.phone)
                clearFocusAndHideKeyboard()
            }
        }
        val bundle = Bundle()
        bundle.putBoolean("ARG_IS_SHOW_ME", false)
        bundle.putString("ARG_PHONE", phone.value)
        findNavController().navigateSafe(R.id.phoneInputDialog, bundle)
    }

    /**
     * The dialog receives the filtered wallets and the current selection. The chosen entity is
     * cast to Wallet, so any other IPaymentEntity type would throw. The amount is cleared so a
     * value typed for the previous wallet is not kept.
     */
    private fun showWalletSelectDialog() = with(viewModel.viewState) {
        clearFocusAndHideKeyboard()
        PaymentEntitySelectDialog.show(
            parentFragmentManager,
            walletsFiltered = filteredWallets.value,
            selectedPE = selectedWallet.value,
            callback = object : PaymentEntitySelectDialogCallback {
                override fun onPaymentEntitySelected(paymentEntity: IPaymentEntity) {
                    viewModel.updateWallet(paymentEntity as Wallet)
                    binding.amountView.clear()
                }

                override fun onDismiss() {
                    clearFocusAndHideKeyboard()
                }
            },
            withBackButton = false,
        )
    }

    private fun clearAmount() = with(binding.amountView) {
        clear()
    }

    /**
     * Focus is taken off the amount field and the keyboard is hidden through that same field.
     */
    private fun clearFocusAndHideKeyboard() {
        binding.amountView.binding.etAmount.clearFocus()
        hideKeyboard(binding.amountView.binding.etAmount)
    }

    /**
     * Both KYC bundles use the key "ARG_INIT". The KYC1 bundle wraps the platform in a Kyc1InitDto
     * with the Common flow, while the KYC2 bundle holds the platform value directly.
     */
    internal fun getKyc1AnalyticsBundle() = bundleOf("ARG_INIT" to Kyc1InitDto(
        ondatoFlow = OndatoFlow.Common,
        analyticsKycPlatform = viewModel.viewState.analyticsKycPlatform,
    ))

    internal fun getKyc2AnalyticsBundle() = bundleOf("ARG_INIT" to viewModel.viewState.analyticsKycPlatform)

    override fun showMinMax() {
        binding.minMaxView.show()
    }

    override fun getMinMax(): View = binding.minMaxView

    /**
     * The scroll view scrolls down to the bottom edge of llBottom so the bottom block comes into
     * view.
     */
    override fun requestInputFocus() {
        getMainView().smoothScrollTo(0, binding.llBottom.bottom)
    }

    override fun getMainView(): ScrollView = binding.svContent

    override fun getBottomView(): View = binding.llBottom

    override fun getAmountView(): View = binding.amountView
}
