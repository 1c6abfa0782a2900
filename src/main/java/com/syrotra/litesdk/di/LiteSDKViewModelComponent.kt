package com.syrotra.litesdk.di

import com.syrotra.litesdk.screens.auth.createPin.presentation.CreatePinViewModel
import com.syrotra.litesdk.screens.auth.enterPin.presentation.EnterPinViewModel
import com.syrotra.litesdk.screens.auth.signIn.presentation.SignInViewModel
import dagger.Component

@Component(dependencies = [SyrotraLiteSDKComponent::class], modules = [LiteSDKViewModelModule::class])
interface LiteSDKViewModelComponent {
    fun inject(viewModel: SignInViewModel)
    fun inject(viewModel: CreatePinViewModel)
    fun inject(viewModel: EnterPinViewModel)

    @Component.Builder
    interface Builder {
        fun liteSDKViewModelModule(module: LiteSDKViewModelModule): Builder
        fun syrotraLiteSDKComponent(component: SyrotraLiteSDKComponent): Builder
        fun build(): LiteSDKViewModelComponent
    }
}
