package com.syrotra.common.data.api.operationSettings.dto

/** The operations the user can make, as the backend names them. */
enum class OperationName { None, Exchange, TopUpMobile, SendByPhone, SendByWallet, PayoutToCard, BuyCrypto }
