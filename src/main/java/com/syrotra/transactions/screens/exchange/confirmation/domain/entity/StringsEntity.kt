package com.syrotra.transactions.screens.exchange.confirmation.domain.entity

import com.syrotra.transactions.screens.exchange.confirmation.presentation.ExchangeConfirmationViewState

object StringsEntity {
    /** "1 FROM = rate TO" from the current offer and target; empty until both are known. */
    fun applyRate(viewState: ExchangeConfirmationViewState) {
        val rate = viewState.offerResponse.value?.rate
        val to = viewState.initDto.value?.paymentEntityTo?.currencyAmount?.currencyCode ?: viewState.initDto.value?.currencyTo
        val from = viewState.initDto.value?.currencyFrom
        viewState.formattedRateString.value = if (rate == null || to == null) "" else "1 $from = ${rate.stripTrailingZeros().toPlainString()} $to"
    }
}
