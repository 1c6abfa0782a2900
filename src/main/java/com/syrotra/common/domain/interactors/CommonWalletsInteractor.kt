package com.syrotra.common.domain.interactors

import com.syrotra.common.data.api.wallets.list.WalletResponse
import com.syrotra.common.data.repo.AllWalletsRepository
import com.syrotra.common.data.repo.TokenRepository
import com.syrotra.common.data.repo.WalletsRepository
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.dto.SyrotraAuth
import javax.inject.Inject

class CommonWalletsInteractor @Inject constructor(
    private val allWalletsRepository: AllWalletsRepository,
    private val walletsRepository: WalletsRepository,
    private val syrotraAuth: SyrotraAuth,
    private val tokenRepository: TokenRepository
) : CommonInteractor() {

    /** The wallets loaded last, else fresh from the backend. */
    fun getCachedWallets(success: JICommonNetworkResponse<WalletResponse>, error: JICommonNetworkErrorResponse?) {
        lastWallets?.let { return success.onResponseSuccess(it) }
        sendRequestWithoutLoader(allWalletsRepository.getWallets().doOnNext { lastWallets = it }, success, error)
    }

    fun refreshWallets() = sendRequestWithoutLoader(allWalletsRepository.getWallets().doOnNext { lastWallets = it }, null)

    private companion object {
        @Volatile
        var lastWallets: WalletResponse? = null
    }
}
