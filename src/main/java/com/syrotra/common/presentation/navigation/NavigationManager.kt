package com.syrotra.common.presentation.navigation

import com.syrotra.common.domain.dto.SyrotraAuth

open class NavigationManager(protected val syrotraAuth: SyrotraAuth)
