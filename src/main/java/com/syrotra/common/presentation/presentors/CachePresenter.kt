package com.syrotra.common.presentation.presentors

import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.domain.interactors.CheckKycInteractor
import com.syrotra.common.domain.interactors.CommonWalletsInteractor
import com.syrotra.common.domain.interactors.ProfileInteractor

/** Refreshes what the app keeps of the user's data once the user is signed in. */
class CachePresenter(
    private val profileInteractor: ProfileInteractor,
    private val walletsInteractor: CommonWalletsInteractor,
    private val checkKycInteractor: CheckKycInteractor,
    private val syrotraAuth: SyrotraAuth
) {
    fun startCacheUpdate() {
        profileInteractor.getProfile(true, null)
        walletsInteractor.refreshWallets()
    }
}
