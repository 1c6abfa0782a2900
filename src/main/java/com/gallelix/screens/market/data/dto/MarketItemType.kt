package com.gallelix.screens.market.data.dto

enum class MarketItemType { QUOTES, PREDICTIONS, SAVINGS_ACCOUNTS }
