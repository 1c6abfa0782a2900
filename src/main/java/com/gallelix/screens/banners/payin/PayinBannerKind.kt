package com.gallelix.screens.banners.payin

enum class PayinBannerKind { DEFAULT, ZERO_FEE }
