package com.syrotra.cards.di

import com.syrotra.cards.data.api.CardsApiInterfaces
import com.syrotra.common.data.api.ApiSyrotra
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object CardsApiModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideCardsApi(): CardsApiInterfaces = ApiSyrotra().create(CardsApiInterfaces::class.java)
}
