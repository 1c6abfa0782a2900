package com.syrotra.transactions.screens.exchange.confirmation.domain.dto

import com.syrotra.common.data.api.wallets.list.IPaymentEntity
import java.io.Serializable
import java.math.BigDecimal

/** What the exchange confirmation opens with: from where to where, and how much. */
data class ExchangeConfirmationInitDto(
    val paymentEntityFrom: IPaymentEntity?,
    val paymentEntityTo: IPaymentEntity?,
    val amountFrom: BigDecimal,
    val currencyFrom: String,
    val currencyTo: String
) : Serializable
