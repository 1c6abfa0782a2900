package com.syrotra.transactions.screens.sendByPhone.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.syrotra.common.data.api.kyc.dto.KycLimitsDto
import com.syrotra.common.data.api.kyc.kyc1.Kyc1
import com.syrotra.common.data.api.kyc.kyc2.Kyc2
import com.syrotra.common.data.api.operationSettings.dto.OperationKycLevelDto
import com.syrotra.common.data.api.operationSettings.dto.OperationName
import com.syrotra.common.data.api.profile.Profile
import com.syrotra.common.data.api.sendCrypto.SendCryptoRequest
import com.syrotra.common.data.api.sendCrypto.fee.TransactionType
import com.syrotra.common.data.api.wallets.list.Wallet
import com.syrotra.common.data.api.wallets.list.WalletResponse
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.SingleLiveEvent
import com.syrotra.common.presentation.viewModel.CommonViewState
import com.syrotra.transactions.screens.common.viewModel.HasError
import com.syrotra.transactions.screens.sendByPhone.domain.entity.AmountEntity
import com.syrotra.transactions.screens.sendByPhone.domain.entity.MinMaxEntity
import com.syrotra.transactions.screens.sendByPhone.domain.entity.SendFormEntity
import com.syrotra.transactions.screens.sendByPhone.domain.entity.WalletsEntity
import java.math.BigDecimal

class SendByPhoneViewState : CommonViewState(), HasError {
    val operationName = OperationName.SendByPhone
    val operationType = OperationName.SendByPhone
    val analyticsKycPlatform = "send_by_phone"
    var isKyc0Completed = false

    /** The wallet to send from: once there is one, there always is (setting none keeps it). */
    val selectedWallet = object : MutableLiveData<Wallet>() {
        override fun setValue(value: Wallet?) {
            if (value != null) super.setValue(value)
        }
    }
    val allWallets = MutableLiveData<WalletResponse?>()
    val filteredWallets: LiveData<List<Wallet>> = Transformations.map(allWallets) { WalletsEntity.filterWallets(this, it?.wallets.orEmpty()) }
    val amountText = MutableLiveData<String?>()
    val amountFromMax = SingleLiveEvent<BigDecimal>()
    val minMax: LiveData<MinMaxEntity.MinMax> = Transformations.map(selectedWallet) { MinMaxEntity.get(it) }
    val phone = MutableLiveData<String?>()
    val clearAmount = SingleLiveEvent<Unit>()

    val fiatAmountText: MutableLiveData<String> = form { AmountEntity.updateFiatAmount(this) }
    val validationError: MutableLiveData<String?> = form { validationError.value = SendFormEntity.validationError(this) }
    val feeText: MutableLiveData<String> = form { feeText.value = SendFormEntity.feeText(this) }
    val buyButtonText: MutableLiveData<String> = form { buyButtonText.value = SendFormEntity.buttonText(this) }
    val buyButtonEnable: MutableLiveData<Boolean> = form { buyButtonEnable.value = SendFormEntity.isSendable(this) }

    val profile = MutableLiveData<Profile>()
    val operationKycLevelDto = MutableLiveData<OperationKycLevelDto>()
    val kycLimitsDto = MutableLiveData<KycLimitsDto>()
    val kyc1 = MutableLiveData<Kyc1>()
    val kyc2 = MutableLiveData<Kyc2>()
    val showNeedKyc = SingleLiveEvent<Unit>()
    val showKycLimitDialog = SingleLiveEvent<Unit>()
    val sendCryptoRequest = MutableLiveData<SendCryptoRequest>()
    val transactionType = MutableLiveData<TransactionType>()
    override val error = SingleLiveEvent<ApiError>()

    /** A value of the form that is worked out again whenever the amount, the wallet or the phone changes. */
    private fun <T> form(update: () -> Unit) = MediatorLiveData<T>().apply {
        addSource(amountText) { update() }
        addSource(selectedWallet) { update() }
        addSource(phone) { update() }
    }
}
