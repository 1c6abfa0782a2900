package com.syrotra.common.data.repo

import com.syrotra.common.data.api.token.TokenApiInterfaces
import javax.inject.Inject

class TokenRepository @Inject constructor(private val api: TokenApiInterfaces) : CommonRepository()
