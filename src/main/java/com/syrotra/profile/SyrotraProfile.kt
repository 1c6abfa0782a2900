package com.syrotra.profile

import com.syrotra.common.presentation.Commons
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.profile.di.DaggerProfileFragmentComponent

/** The profile module: the running entry object's access type, and the module's component. */
class SyrotraProfile private constructor() {
    companion object {
        val instance = SyrotraProfile()
    }

    fun accessType() = SyrotraCommon.accessType()

    fun fragmentComponent() = DaggerProfileFragmentComponent.builder().commonProvider(Commons.instance.commonComponent).build()
}
