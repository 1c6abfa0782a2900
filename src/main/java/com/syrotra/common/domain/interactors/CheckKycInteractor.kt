package com.syrotra.common.domain.interactors

import com.syrotra.common.data.repo.OperationSettingsRepository
import com.syrotra.common.data.repo.TokenRepository
import com.syrotra.common.domain.dto.SyrotraAuth
import javax.inject.Inject

class CheckKycInteractor @Inject constructor(
    private val operationSettingsRepository: OperationSettingsRepository,
    private val syrotraAuth: SyrotraAuth,
    private val tokenRepository: TokenRepository
)
