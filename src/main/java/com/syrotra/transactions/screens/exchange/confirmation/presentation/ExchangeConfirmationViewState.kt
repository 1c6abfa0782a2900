/*
 * Holds the LiveData state of the exchange confirmation screen. Its two inputs are initDto and
 * offerResponse, and most other fields are derived from one of them with Transformations.map, so
 * they refresh whenever a new value is posted. formattedRateString is rebuilt by
 * StringsEntity.applyRate when the offer or the target payment entity changes. The countdown
 * fields track progress toward the offer's expiry, and OfferEntity formats that progress as text.
 */
package com.syrotra.transactions.screens.exchange.confirmation.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.syrotra.common.data.api.exchange.offer.ExchangeOfferResponse
import com.syrotra.common.data.api.wallets.list.IPaymentEntity
import com.syrotra.common.presentation.viewModel.CommonViewState
import com.syrotra.transactions.screens.exchange.confirmation.domain.dto.ExchangeConfirmationBackDto
import com.syrotra.transactions.screens.exchange.confirmation.domain.dto.ExchangeConfirmationInitDto
import com.syrotra.transactions.screens.exchange.confirmation.domain.entity.OfferEntity
import com.syrotra.transactions.screens.exchange.confirmation.domain.entity.StringsEntity

import io.reactivex.disposables.Disposable

import java.math.BigDecimal

class ExchangeConfirmationViewState : CommonViewState() {

    companion object {
        const val BACK_KEY = "ExchangeConfirmationViewModel_BackKey"
    }

    val initDto: MutableLiveData<ExchangeConfirmationInitDto> = MutableLiveData()
    var backDto: ExchangeConfirmationBackDto? = null

    val offerResponse: MutableLiveData<ExchangeOfferResponse> = MutableLiveData()
    val paymentEntityFrom: LiveData<IPaymentEntity> = Transformations.map(initDto) { it.paymentEntityFrom }
    val paymentEntityTo: LiveData<IPaymentEntity> = Transformations.map(initDto) { it.paymentEntityTo }
    val amountFrom: LiveData<BigDecimal> = Transformations.map(initDto) { it.amountFrom }
    /**
     * If offerResponse is set to null, this yields ZERO rather than null, so observers always
     * receive a number.
     */
    val amountTo: LiveData<BigDecimal> = Transformations.map(offerResponse) { it?.toAmount ?: BigDecimal.ZERO }

    val currencyFrom: LiveData<String> = Transformations.map(initDto) { it.currencyFrom }
    val currencyTo: LiveData<String> = Transformations.map(initDto) { it.currencyTo }

    val offerUpdater: MutableLiveData<Unit> = MutableLiveData()
    var offerLoader: LiveData<Unit> = MutableLiveData()
    val offerIsUpdating: MutableLiveData<Boolean> = MutableLiveData()
    // Falls back to 30 seconds while no offer has been received
    val validSeconds: LiveData<Long> = Transformations.map(this.offerResponse) { it?.validSeconds ?: 30 }
    var offerProgressUpdater: Disposable? = null
    /**
     * Starts at 0L, so offerUpdateTimeStr can produce text as soon as it is observed, before any
     * countdown has run.
     */
    val offerUpdateProgressValue: MutableLiveData<Long> = MutableLiveData(0L)
    val offerUpdateTimeStr: LiveData<String> = Transformations.map(offerUpdateProgressValue) {
        OfferEntity.formatRemainingTime(this, it)
    }

    val formattedRateString = MediatorLiveData<String>()
    /**
     * For example, amountFrom 100 with currency code USD gives "100 USD".
     */
    val payBtnText: LiveData<String> = Transformations.map(initDto) {
        "${it.amountFrom} ${it.paymentEntityFrom?.currencyAmount?.currencyCode}"
    }

    init {
        // Both sources ignore the emitted value and pass the whole view state, so applyRate reads
        // the latest offer and target entity together, whichever one changed.
        formattedRateString.addSource(offerResponse) { StringsEntity.applyRate(this) }
        formattedRateString.addSource(paymentEntityTo) { StringsEntity.applyRate(this) }

    }

}
