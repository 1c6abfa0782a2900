package com.syrotra.common.data.api.payIn.dto.card

data class CreateCardRequest(
    val expirationMonth: Int,
    val expirationYear: Int,
    val cardHolder: String,
    val cardNumber: Long
)
