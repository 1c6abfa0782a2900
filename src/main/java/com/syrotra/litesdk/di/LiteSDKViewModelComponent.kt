package com.syrotra.litesdk.di

import com.syrotra.litesdk.screens.auth.createPin.presentation.CreatePinViewModel
import com.syrotra.litesdk.screens.auth.enterPin.presentation.EnterPinViewModel
import com.syrotra.litesdk.screens.auth.signIn.presentation.SignInViewModel
import com.syrotra.litesdk.screens.auth.signUp.presentation.SignUpViewModel
import com.syrotra.litesdk.screens.auth.signUpConfirm.presentation.SignUpConfirmViewModel
import com.syrotra.litesdk.screens.auth.signUpEmail.presentation.SignUpEmailViewModel
import com.syrotra.litesdk.screens.auth.signUpSuccess.presentation.SignUpSuccessViewModel
import com.syrotra.litesdk.screens.auth.reset.presentation.ResetPasswordViewModel
import com.syrotra.litesdk.screens.auth.resetConfirm.presentation.ResetPasswordConfirmViewModel
import com.syrotra.common.di.SyrotraCommonComponent
import dagger.Component

@Component(dependencies = [SyrotraCommonComponent::class], modules = [LiteSDKViewModelModule::class])
interface LiteSDKViewModelComponent {
    fun inject(viewModel: SignInViewModel)
    fun inject(viewModel: CreatePinViewModel)
    fun inject(viewModel: EnterPinViewModel)
    fun inject(viewModel: SignUpViewModel)
    fun inject(viewModel: SignUpConfirmViewModel)
    fun inject(viewModel: SignUpEmailViewModel)
    fun inject(viewModel: SignUpSuccessViewModel)
    fun inject(viewModel: ResetPasswordViewModel)
    fun inject(viewModel: ResetPasswordConfirmViewModel)

    @Component.Builder
    interface Builder {
        fun liteSDKViewModelModule(module: LiteSDKViewModelModule): Builder
        fun syrotraLiteSDKComponent(component: SyrotraCommonComponent): Builder
        fun build(): LiteSDKViewModelComponent
    }
}
