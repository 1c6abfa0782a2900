package com.syrotra.transactions.screens.exchange.main.domain.dto

import java.io.Serializable

/** The pair the exchange screen opens with. */
data class ExchangeInitDto(val currencyTo: String?, val currencyFrom: String?) : Serializable
