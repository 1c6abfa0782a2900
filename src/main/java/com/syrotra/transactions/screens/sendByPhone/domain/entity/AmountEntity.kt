/*
 * Converts the amount typed by the user into a fiat value using the selected wallet's fiat rate.
 * getFiatAmount does the multiplication, and updateFiatAmount formats that result in the customer
 * currency and writes it back to the view state.
 */
package com.syrotra.transactions.screens.sendByPhone.domain.entity

import com.syrotra.common.data.api.wallets.list.Wallet
import com.syrotra.common.domain.dto.Price
import com.syrotra.common.utils.toBigDecimalSafe
import com.syrotra.transactions.screens.sendByPhone.presentation.SendByPhoneViewState

import java.math.BigDecimal

object AmountEntity {
    fun updateFiatAmount(viewState: SendByPhoneViewState) {
        val wallet: Wallet? = viewState.selectedWallet.value
        val fiatAmount = getFiatAmount(viewState)
        viewState.fiatAmountText.value = Price(fiatAmount, wallet?.fiat?.customerCurrency).formattedPrice()
    }

    fun getFiatAmount(viewState: SendByPhoneViewState): BigDecimal {
        val wallet: Wallet? = viewState.selectedWallet.value
        val amount: String? = viewState.amountText.value
        // Falls back to zero when no wallet is selected or the wallet has no fiat rate; e.g. a
        // rate of 2.5 and amount text "4" give 10.0.
        return wallet?.fiat?.rate?.multiply(amount.toBigDecimalSafe()) ?: BigDecimal.ZERO
    }
}
