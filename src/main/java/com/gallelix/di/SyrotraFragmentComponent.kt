package com.gallelix.di

import androidx.fragment.app.Fragment
import com.gallelix.screens.welcome.presentation.WelcomeFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [SyrotraComponent::class])
interface SyrotraFragmentComponent {
    fun inject(fragment: WelcomeFragment)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun fragment(fragment: Fragment): Builder
        fun syrotraComponent(component: SyrotraComponent): Builder
        fun build(): SyrotraFragmentComponent
    }
}
