package com.syrotra.litesdk.di

import dagger.Component

@Component(dependencies = [SyrotraLiteSDKComponent::class], modules = [LiteSDKViewModelModule::class])
interface LiteSDKViewModelComponent {
    @Component.Builder
    interface Builder {
        fun liteSDKViewModelModule(module: LiteSDKViewModelModule): Builder
        fun syrotraLiteSDKComponent(component: SyrotraLiteSDKComponent): Builder
        fun build(): LiteSDKViewModelComponent
    }
}
