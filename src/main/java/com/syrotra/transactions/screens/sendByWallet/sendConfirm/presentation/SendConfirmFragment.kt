package com.syrotra.transactions.screens.sendByWallet.sendConfirm.presentation

/** The transfer confirmation screen belongs to the larger program; its argument keys are used here. */
class SendConfirmFragment {
    companion object {
        const val ARG_WALLET = "ARG_WALLET"
        const val ARG_SEND_CRYPTO_REQUEST = "ARG_SEND_CRYPTO_REQUEST"
        const val ARG_RATE = "ARG_RATE"
        const val ARG_PRIMARY_CURRENCY = "ARG_PRIMARY_CURRENCY"
        const val ARG_OPERATION_TYPE = "ARG_OPERATION_TYPE"
        const val ARG_RECEIVER_WALLET_CURRENCY = "ARG_RECEIVER_WALLET_CURRENCY"
        const val ARG_TRANSACTION_TYPE = "ARG_TRANSACTION_TYPE"
    }
}
