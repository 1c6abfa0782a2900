package com.gallelix.screens.dashboard.domain.dto

/** What the pay-in banner tells: the coins to buy, the minimum buy, the fees, and whether the fee is waived. */
data class PayinDataForBannerDto(
    val coinsCount: Int?,
    val minBuyValue: String?,
    val fromPercentValue: String?,
    val fromFiatValue: String?,
    val isFreeFee: Boolean
)
