/*
 * Writes exchange-screen input into ExchangeViewState: the raw amount texts, which field is
 * active, and, on saveAmount, the parsed "from" amount.
 */
package com.syrotra.transactions.screens.exchange.main.domain.entity

import com.syrotra.common.utils.toBigDecimalSafe
import com.syrotra.transactions.screens.exchange.main.presentation.ExchangeViewState

import java.math.BigDecimal

object AmountEntity {

    fun setAmountFromText(viewState: ExchangeViewState, text: String?) {
        viewState.amountFromText.value = text
    }

    fun setAmountToText(viewState: ExchangeViewState, text: String?) {
        viewState.amountToText.value = text
    }

    fun selectActiveInput(viewState: ExchangeViewState, isFromActive: Boolean) {
        viewState.isAmountFromActive.value = isFromActive
    }

    fun saveAmount(viewState: ExchangeViewState) {
        val newAmount = viewState.amountFromText.value
            ?.toBigDecimalSafe() ?: BigDecimal.ZERO
        // Text that does not parse falls back to ZERO and leaves amountFrom unchanged.
        if (newAmount != BigDecimal.ZERO) viewState.amountFrom.value = newAmount
    }

}
