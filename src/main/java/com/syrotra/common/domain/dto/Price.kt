package com.syrotra.common.domain.dto

import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** An amount in a currency, as the user reads it: thousands grouped by spaces, no trailing zeros. */
data class Price(val amount: BigDecimal, val currencyCode: String?) : Serializable {
    fun formattedPrice(withCurrency: Boolean = true): String {
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }
        val text = DecimalFormat("#,##0.########", symbols).format(amount)
        return if (withCurrency && !currencyCode.isNullOrEmpty()) "$text $currencyCode" else text
    }
}
