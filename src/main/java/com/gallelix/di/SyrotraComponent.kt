package com.gallelix.di

import android.content.SharedPreferences
import com.gallelix.Syrotra
import com.syrotra.common.di.CommonProvider
import com.syrotra.common.di.SyrotraCommonComponent
import com.syrotra.common.domain.dto.SyrotraAuth
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [SyrotraModule::class])
interface SyrotraComponent : SyrotraCommonComponent {
    fun inject(syrotra: Syrotra)

    fun syrotraAuth(): SyrotraAuth

    fun sharedPreferences(): SharedPreferences

    fun commonProvider(): CommonProvider

    @Component.Builder
    interface Builder {
        fun syrotraModule(module: SyrotraModule): Builder
        fun build(): SyrotraComponent
    }
}
