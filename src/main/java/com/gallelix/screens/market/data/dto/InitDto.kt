package com.gallelix.screens.market.data.dto

import java.io.Serializable

/** The tab the market screen opens on. */
data class InitDto(val navType: MarketScreenNavType) : Serializable
