package com.syrotra.common.data.api.payoutToCard.offer

import java.math.BigDecimal

data class PayoutToCardOfferRequest(
    val amount: BigDecimal,
    val cardId: Int?,
    val fromCurrency: String,
    val toCurrency: String
)
