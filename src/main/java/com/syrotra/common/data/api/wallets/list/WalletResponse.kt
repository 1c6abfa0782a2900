package com.syrotra.common.data.api.wallets.list

data class WalletResponse(val wallets: List<Wallet>)
