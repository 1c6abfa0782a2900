package com.syrotra.common.domain.dtotype

import com.syrotra.common.domain.dto.AccessType

interface IBuildConfig {
    fun accessType(): AccessType

    fun showBottomMenu(): Boolean
}
