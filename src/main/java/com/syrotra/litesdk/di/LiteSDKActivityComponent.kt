package com.syrotra.litesdk.di

import com.syrotra.common.di.CommonActivityComponent
import dagger.Component

@Component(dependencies = [SyrotraLiteSDKComponent::class], modules = [LiteSDKActivityModule::class])
interface LiteSDKActivityComponent : CommonActivityComponent {
    @Component.Builder
    interface Builder {
        fun liteSDKActivityModule(module: LiteSDKActivityModule): Builder
        fun syrotraLiteSDKComponent(component: SyrotraLiteSDKComponent): Builder
        fun build(): LiteSDKActivityComponent
    }
}
