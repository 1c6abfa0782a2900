package com.syrotra.common.data.api.exchange.offer

import java.math.BigDecimal

/** An exchange offer: what the user gets, at which rate, for how long. */
data class ExchangeOfferResponse(val toAmount: BigDecimal?, val rate: BigDecimal?, val validSeconds: Long?)
