package com.gallelix.screens.market.data.dto

enum class MarketScreenNavType { Quotes, Predictions, Deposits }
