package com.syrotra.common.data.api.payoutToCard.pay

data class PayOfferPayoutToCardResponse(val id: Int, val status: String)
