package com.syrotra.litesdk.di

import dagger.Component

@Component(dependencies = [LiteSDKActivityComponent::class], modules = [LiteSDKFragmentModule::class])
interface LiteSDKFragmentComponent {
    @Component.Builder
    interface Builder {
        fun liteSDKFragmentModule(module: LiteSDKFragmentModule): Builder
        fun liteSDKActivityComponent(component: LiteSDKActivityComponent): Builder
        fun build(): LiteSDKFragmentComponent
    }
}
