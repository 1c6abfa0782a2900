package com.syrotra.litesdk.di

import com.syrotra.common.di.SyrotraCommonComponent
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.litesdk.SyrotraLiteSDK
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [OldSyrotraLiteSDKModule::class, OldLiteSDKApiModule::class])
interface SyrotraLiteSDKComponent : SyrotraCommonComponent {
    fun inject(sdk: SyrotraLiteSDK)

    fun syrotraAuth(): SyrotraAuth

    @Component.Builder
    interface Builder {
        fun syrotraLiteSDKModule(module: OldSyrotraLiteSDKModule): Builder
        fun syrotraLiteSDKApiModule(module: OldLiteSDKApiModule): Builder
        fun build(): SyrotraLiteSDKComponent
    }
}
