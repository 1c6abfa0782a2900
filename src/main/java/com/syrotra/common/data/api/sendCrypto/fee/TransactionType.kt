package com.syrotra.common.data.api.sendCrypto.fee

/** Whether a transfer stays between users of the service or leaves it. */
enum class TransactionType { INTERNAL, EXTERNAL }
