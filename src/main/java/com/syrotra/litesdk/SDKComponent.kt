package com.syrotra.litesdk

import com.syrotra.cards.di.CardsProvider
import com.syrotra.common.di.CommonProvider
import dagger.Component
import dagger.android.AndroidInjectionModule

@Component(dependencies = [CardsProvider::class, CommonProvider::class], modules = [AndroidInjectionModule::class])
interface SDKComponent {
    fun inject(sdk: SDK)

    @Component.Builder
    interface Builder {
        fun cardsProvider(provider: CardsProvider): Builder
        fun commonProvider(provider: CommonProvider): Builder
        fun build(): SDKComponent
    }
}
