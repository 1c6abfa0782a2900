package com.gallelix.di

import com.gallelix.screens.onboardings.presentation.common.CommonOnboardingViewModel
import dagger.Component

@Component(dependencies = [SyrotraComponent::class])
interface SyrotraViewModelComponent {
    fun inject(viewModel: CommonOnboardingViewModel)

    @Component.Builder
    interface Builder {
        fun syrotraComponent(component: SyrotraComponent): Builder
        fun build(): SyrotraViewModelComponent
    }
}
