package com.syrotra.common.data.api.sendCrypto

import java.io.Serializable
import java.math.BigDecimal

/** A transfer as the backend prepared it for confirmation. */
data class SendCryptoRequest(val id: Int?, val currency: String?, val amount: BigDecimal, val phone: String?, val fee: BigDecimal?) : Serializable
