/*
 * Drives the send-by-phone screen through one SendByPhoneViewState, which the entity objects also
 * mutate directly. On creation it injects its interactors, then starts loading the profile and the
 * cached wallets and refreshing the transfer-phone database. User input is forwarded to that state
 * or to entity helpers: amount text, wallet choice, phone number and the max button. Sending
 * starts with a profile fetch through SendCryptoResponseCallback. That callback receives this view
 * model and can reach the internal members checkKycLimit, showSendCryptoConfirm and sendError.
 */
package com.syrotra.transactions.screens.sendByPhone.presentation

import android.os.Bundle

import com.syrotra.common.data.api.kyc.dto.InactiveReason
import com.syrotra.common.data.api.kyc.kyc1.Kyc1
import com.syrotra.common.data.api.kyc.kyc2.Kyc2
import com.syrotra.common.data.api.operationSettings.dto.KycLevel
import com.syrotra.common.data.api.sendCrypto.fee.TransactionType
import com.syrotra.common.data.api.wallets.list.Wallet
import com.syrotra.common.data.api.wallets.list.WalletResponse
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.dto.NavigationDto
import com.syrotra.common.domain.entity.Kyc1StatusEntity
import com.syrotra.common.domain.entity.Kyc2StatusEntity
import com.syrotra.common.domain.interactors.CommonWalletsInteractor
import com.syrotra.common.domain.interactors.Kyc1Interactor
import com.syrotra.common.domain.interactors.Kyc2Interactor
import com.syrotra.common.domain.interactors.KycLimitInteractor
import com.syrotra.common.domain.interactors.OperationKycVerificationInteractor
import com.syrotra.common.domain.interactors.ProfileInteractor
import com.syrotra.common.domain.interactors.SendCryptoInteractor
import com.syrotra.common.phones.data.MobileFilter
import com.syrotra.common.phones.domain.LocalPhonesInteractor
import com.syrotra.transactions.R
import com.syrotra.transactions.screens.common.viewModel.CommonViewModel
import com.syrotra.transactions.screens.sendByPhone.domain.entity.MinMaxEntity
import com.syrotra.transactions.screens.sendByPhone.domain.entity.PhoneEntity
import com.syrotra.transactions.screens.sendByPhone.domain.entity.WalletsEntity
import com.syrotra.transactions.screens.sendByWallet.sendConfirm.presentation.SendConfirmFragment

import javax.inject.Inject

class SendByPhoneViewModel : CommonViewModel<SendByPhoneViewState>() {

    @Inject
    lateinit var commonWalletsInteractor: CommonWalletsInteractor

    @Inject
    lateinit var kyc1Interactor: Kyc1Interactor

    @Inject
    lateinit var kyc2Interactor: Kyc2Interactor

    @Inject
    lateinit var kycLimitInteractor: KycLimitInteractor

    @Inject
    lateinit var localPhonesInteractor: LocalPhonesInteractor

    @Inject
    lateinit var operationKycVerificationInteractor: OperationKycVerificationInteractor

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var sendCryptoInteractor: SendCryptoInteractor

    init {
        // Injection has to run first: the lateinit fields are read by setupInteractors and the
        // loads below and would throw if still unset.
        viewModelComponent.inject(this)
        setupInteractors(
            profileInteractor,
            commonWalletsInteractor,
            sendCryptoInteractor,
            operationKycVerificationInteractor,
            kyc1Interactor,
            kyc1Interactor,
            kyc2Interactor,
        )
        loadProfile()
        loadWallets()
        // UploadedPhonesCallback only logs success, so this refresh never changes the view state.
        localPhonesInteractor.updateDatabase(MobileFilter.TRANSFER_PHONE, UploadedPhonesCallback)
    }

    override fun initViewState(): SendByPhoneViewState {
        return SendByPhoneViewState()
    }

    fun setup(wallet: Wallet?) {
        // Applied only when no wallet is selected yet, so an earlier selection is kept.
        WalletsEntity.setupSelectedWallet(viewState, wallet)
    }

    fun updateAmount(text: String) {
        viewState.amountText.value = text
    }

    fun updateWallet(wallet: Wallet?) {
        // Re-selecting the current wallet keeps the typed amount; only a different wallet replaces
        // the selection and fires clearAmount.
        if (wallet != viewState.selectedWallet.value) {
            WalletsEntity.updateSelectedWallet(viewState, wallet)
            viewState.clearAmount.call()
        }
    }

    fun sendCrypto() {
        // The rest of the send flow continues in SendCryptoResponseCallback, which gets both the
        // view state and this view model.
        profileInteractor.getSingleProfile(true, SendCryptoResponseCallback(viewState, this))
    }

    internal fun checkKycLimit(onLimitChecked: () -> Unit) {
        // Picks which KYC record to fetch: if the profile lists KYC_1 as completed, KYC2 is
        // loaded, otherwise KYC1. A missing profile or level list also falls to KYC1.
        // onLimitChecked runs only inside a success callback, and no error callback is passed, so
        // a failed request never reaches it.
        val completedKycLevelList = viewState.profile.value?.completedKycLevelList
        if (completedKycLevelList != null && completedKycLevelList.contains(KycLevel.KYC_1)) {
            kyc2Interactor.getKyc2(object : JICommonNetworkResponse<Kyc2>() {
                override fun onResponseSuccess(kyc2: Kyc2) {
                    viewState.kyc2.value = kyc2
                    val statusDto = Kyc2StatusEntity.getDto(null, kyc2)
                    // A null rejected message becomes an empty string because setKycLimitsInfo
                    // requires a non-null String.
                    setKycLimitsInfo(statusDto.inactiveReason, statusDto.rejectedFormattedMessage ?: "")
                    onLimitChecked()
                }
            })
        } else {
            kyc1Interactor.getKyc1(object : JICommonNetworkResponse<Kyc1>() {
                override fun onResponseSuccess(kyc1: Kyc1) {
                    viewState.kyc1.value = kyc1
                    val statusDto = Kyc1StatusEntity.getDto(null, kyc1)
                    // Same steps as the KYC2 branch, with the KYC1 record and its status entity.
                    setKycLimitsInfo(statusDto.inactiveReason, statusDto.rejectedFormattedMessage ?: "")
                    onLimitChecked()
                }
            })
        }
    }

    private fun setKycLimitsInfo(inactiveReason: InactiveReason, message: String) {
        val limitsDto = viewState.kycLimitsDto.value
        // The limits DTO is changed only when it already exists and the status gives a reason
        // other than None; otherwise its previous values stay.
        if (limitsDto != null && inactiveReason != InactiveReason.None) {
            limitsDto.rejectedFormattedMessage = message
            limitsDto.inactiveReason = inactiveReason
        }

    }

    internal fun showSendCryptoConfirm() {
        // No navigation happens when no wallet is selected.
        viewState.selectedWallet.value?.let { wallet ->
            val bundle = Bundle().apply {
                putSerializable(SendConfirmFragment.ARG_WALLET, wallet)
                putSerializable(SendConfirmFragment.ARG_SEND_CRYPTO_REQUEST, viewState.sendCryptoRequest.value)
                // Rate and primary currency come from the wallet's fiat info and may be null.
                putSerializable(SendConfirmFragment.ARG_RATE, wallet.fiat?.rate)
                putString(SendConfirmFragment.ARG_PRIMARY_CURRENCY, wallet.fiat?.customerCurrency)
                putSerializable(SendConfirmFragment.ARG_OPERATION_TYPE, viewState.operationType)
                // This screen always passes a null receiver currency and an INTERNAL transaction
                // type.
                putString(SendConfirmFragment.ARG_RECEIVER_WALLET_CURRENCY, null)
                putSerializable(SendConfirmFragment.ARG_TRANSACTION_TYPE, TransactionType.INTERNAL)
            }
            // Setting navigateToDto passes the destination id and bundle to whatever observes the
            // view state.
            viewState.navigateToDto.value = NavigationDto(
                R.id.sendConfirmFragment,
                bundle
            )
        }
    }

    fun onPhoneInputted(phone: String) {
        PhoneEntity.apply(viewState, phone)
    }

    fun onMaxClicked() {
        // Delegates to MinMaxEntity, which works on the same view state.
        MinMaxEntity.onMaxClick(viewState)
    }

    private fun loadProfile() {
        profileInteractor.getProfile(true, LoadProfileResponseCallback(viewState))
    }

    private fun loadWallets() {
        // Wallets come from the cached source. On failure the error is reported through onError
        // and waitAndClose is then called.
        commonWalletsInteractor.getCachedWallets(
            object : JICommonNetworkResponse<WalletResponse>() {
                override fun onResponseSuccess(response: WalletResponse) {
                    WalletsEntity.loadWallets(viewState, response)
                }
            },
            object : JICommonNetworkErrorResponse() {
                override fun onResponseError(apiError: ApiError) {
                    onError(apiError)
                    waitAndClose()
                }
            })
    }

    /**
     * Shared error handler that only stores the ApiError in the view state; it neither closes the
     * screen nor retries.
     */
    internal val sendError = object : JICommonNetworkErrorResponse() {
        override fun onResponseError(apiError: ApiError) {
            viewState.error.value = apiError
        }
    }
}
