package com.syrotra.cards.di

import com.syrotra.cards.data.api.CardsApiInterfaces

/** What the cards component offers to the components that depend on it. */
interface CardsProvider {
    fun getCardsApiInterfaces(): CardsApiInterfaces
}
