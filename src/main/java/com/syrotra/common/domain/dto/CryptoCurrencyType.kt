package com.syrotra.common.domain.dto

enum class CryptoCurrencyType(val currency: String) {
    BTC("BTC"), ETH("ETH"), USDT("USDT")
}
