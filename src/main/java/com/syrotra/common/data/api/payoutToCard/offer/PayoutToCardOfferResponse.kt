package com.syrotra.common.data.api.payoutToCard.offer

import java.math.BigDecimal

data class PayoutToCardOfferResponse(
    val id: Int,
    val amount: BigDecimal,
    val amountTo: BigDecimal,
    val rate: BigDecimal,
    val cardId: Int?,
    val fromCurrency: String,
    val toCurrency: String
)
