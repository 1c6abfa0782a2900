package com.syrotra.common.data.repo

import com.syrotra.common.data.api.wallets.WalletApiInterfaces
import javax.inject.Inject

class AllWalletsRepository @Inject constructor(private val api: WalletApiInterfaces) : CommonRepository() {
    fun getWallets() = api.getWallets()
}
