package com.syrotra.cards.di

import com.syrotra.cards.screens.kokardCardActivation.CardActivationPresenter
import com.syrotra.common.di.CommonProvider
import dagger.Component

@Component(dependencies = [CommonProvider::class], modules = [CardsApiModule::class])
interface CardsComponent : CardsInjector, CardsProvider {
    fun getCardsActivationPresenter(): CardActivationPresenter

    @Component.Builder
    interface Builder {
        fun commonProvider(provider: CommonProvider): Builder
        fun build(): CardsComponent
    }
}
