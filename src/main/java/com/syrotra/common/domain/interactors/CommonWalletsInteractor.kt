package com.syrotra.common.domain.interactors

import com.syrotra.common.data.repo.AllWalletsRepository
import com.syrotra.common.data.repo.TokenRepository
import com.syrotra.common.data.repo.WalletsRepository
import com.syrotra.common.domain.dto.SyrotraAuth
import javax.inject.Inject

class CommonWalletsInteractor @Inject constructor(
    private val allWalletsRepository: AllWalletsRepository,
    private val walletsRepository: WalletsRepository,
    private val syrotraAuth: SyrotraAuth,
    private val tokenRepository: TokenRepository
)
