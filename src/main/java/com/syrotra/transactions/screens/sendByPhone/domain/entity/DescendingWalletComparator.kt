package com.syrotra.transactions.screens.sendByPhone.domain.entity

import com.syrotra.common.data.api.wallets.list.Wallet
import java.math.BigDecimal

/** Wallets by their value in the user's fiat currency, the richest first. */
class DescendingWalletComparator : Comparator<Wallet> {
    override fun compare(first: Wallet, second: Wallet) = value(second).compareTo(value(first))

    private fun value(wallet: Wallet) = (wallet.balance ?: BigDecimal.ZERO).multiply(wallet.fiat?.rate ?: BigDecimal.ZERO)
}
