package com.syrotra.common.data.api.wallets.list

import com.syrotra.common.domain.dto.Price
import java.io.Serializable
import java.math.BigDecimal

/** A crypto wallet of the user: what it holds, its value in the user's fiat currency, what it can do. */
data class Wallet(
    val id: Int,
    val currency: String?,
    val balance: BigDecimal?,
    val fiat: Fiat?,
    val allowOperations: List<String>?
) : IPaymentEntity {
    data class Fiat(val rate: BigDecimal?, val customerCurrency: String?) : Serializable

    override val currencyAmount get() = Price(balance ?: BigDecimal.ZERO, currency)
}
