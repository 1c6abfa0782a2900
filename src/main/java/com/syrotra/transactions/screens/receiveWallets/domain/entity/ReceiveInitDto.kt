package com.syrotra.transactions.screens.receiveWallets.domain.entity

import com.syrotra.common.data.api.wallets.list.Wallet
import java.io.Serializable

/** The wallet the receive screen opens with. */
data class ReceiveInitDto(val wallet: Wallet?) : Serializable
