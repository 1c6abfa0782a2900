package com.syrotra.transactions.screens.sendByPhone.domain.entity

import com.syrotra.common.data.api.wallets.list.Wallet
import com.syrotra.transactions.screens.sendByPhone.presentation.SendByPhoneViewState
import java.math.BigDecimal

/** The least and the most a wallet can send: from nothing up to its balance. */
object MinMaxEntity {
    data class MinMax(val min: BigDecimal, val max: BigDecimal)

    fun get(wallet: Wallet?) = MinMax(BigDecimal.ZERO, wallet?.balance ?: BigDecimal.ZERO)

    fun onMaxClick(viewState: SendByPhoneViewState) {
        viewState.amountFromMax.value = get(viewState.selectedWallet.value).max
    }
}
