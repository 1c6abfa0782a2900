package com.syrotra.transactions.screens.sendByPhone.presentation

import com.syrotra.common.data.api.kyc.dto.InactiveReason
import com.syrotra.common.data.api.kyc.dto.KycLimitsDto
import com.syrotra.common.data.api.kyc.dto.KycLimitsResponse
import com.syrotra.common.data.api.operationSettings.dto.KycLevel
import com.syrotra.common.data.api.operationSettings.dto.OperationKycLevelDto
import com.syrotra.common.data.api.profile.Profile
import com.syrotra.common.data.api.sendCrypto.SendCryptoRequest
import com.syrotra.common.data.api.sendCrypto.fee.TransactionType
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.utils.toBigDecimalSafe
import com.syrotra.transactions.screens.sendByPhone.domain.entity.AmountEntity

/**
 * Goes on with a transfer once the profile is in: the operation's KYC levels, then the user's
 * limit, then the transfer request, whose confirmation is requested.
 */
class SendCryptoResponseCallback(private val viewState: SendByPhoneViewState, private val viewModel: SendByPhoneViewModel) :
    JICommonNetworkResponse<Profile>() {

    override fun onResponseSuccess(response: Profile) {
        viewState.profile.value = response
        viewModel.operationKycVerificationInteractor.getOperationKycLevel(viewState.operationName, object : JICommonNetworkResponse<OperationKycLevelDto>() {
            override fun onResponseSuccess(response: OperationKycLevelDto) = checkKycLevel(response)
        }, viewModel.sendError)
    }

    private fun checkKycLevel(level: OperationKycLevelDto) {
        viewState.operationKycLevelDto.value = level
        val completed = viewState.profile.value?.completedKycLevelList.orEmpty() + listOfNotNull(KycLevel.KYC_0.takeIf { viewState.isKyc0Completed })
        if (level.kycLevelPermissibleList.none { it in completed }) return viewState.showNeedKyc.call()
        viewModel.kycLimitInteractor.getKycLimits(object : JICommonNetworkResponse<KycLimitsResponse>() {
            override fun onResponseSuccess(response: KycLimitsResponse) = checkLimit(response)
        }, viewModel.sendError)
    }

    private fun checkLimit(limits: KycLimitsResponse) {
        if (limits.spent + AmountEntity.getFiatAmount(viewState) > limits.kycLimit) {
            viewState.kycLimitsDto.value = KycLimitsDto(InactiveReason.None, limits.kycLimit, limits, limits.currentKycLevel, "")
            return viewModel.checkKycLimit { viewState.showKycLimitDialog.call() }
        }
        val wallet = viewState.selectedWallet.value ?: return
        val request = SendCryptoRequest(null, wallet.currency, viewState.amountText.value.toBigDecimalSafe(), viewState.phone.value?.filter { it.isDigit() || it == '+' }, null)
        viewModel.sendCryptoInteractor.sendByPhone(request, object : JICommonNetworkResponse<SendCryptoRequest>() {
            override fun onResponseSuccess(response: SendCryptoRequest) {
                viewState.sendCryptoRequest.value = response
                viewState.transactionType.value = TransactionType.INTERNAL
                viewModel.showSendCryptoConfirm()
            }
        }, viewModel.sendError)
    }
}
