package com.syrotra.profile.di

import com.syrotra.common.di.CommonProvider
import com.syrotra.profile.screens.main.presentation.ProfileExternalLibFragment
import dagger.Component

@Component(dependencies = [CommonProvider::class])
interface ProfileFragmentComponent {
    fun inject(fragment: ProfileExternalLibFragment)

    @Component.Builder
    interface Builder {
        fun commonProvider(provider: CommonProvider): Builder
        fun build(): ProfileFragmentComponent
    }
}
