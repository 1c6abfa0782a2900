package com.syrotra.transactions.screens.exchange.confirmation.domain.dto

import java.io.Serializable

/** What the exchange confirmation hands back: whether the exchange was made. */
data class ExchangeConfirmationBackDto(val isExchanged: Boolean) : Serializable
