package com.syrotra.common.data.api.payoutToCard.data

data class PayoutDataResponse(val cards: List<PayoutCard>) {
    data class PayoutCard(
        val id: Int,
        val cardHolder: String,
        val lastDigits: String,
        val expirationMonth: Int,
        val expirationYear: Int
    )
}
