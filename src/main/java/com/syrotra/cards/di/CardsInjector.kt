package com.syrotra.cards.di

import com.syrotra.cards.SyrotraCards
import com.syrotra.cards.screens.main.presentation.cardsPager.cardInfo.presentation.CardInfoView
import com.syrotra.cards.screens.main.presentation.statusDialog.presentation.CardStatusDialog

interface CardsInjector {
    fun inject(cards: SyrotraCards)
    fun inject(cardInfoView: CardInfoView)
    fun inject(cardStatusDialog: CardStatusDialog)
}
