/*
 * Holds a single process-wide CardsComponent and forwards each inject call to it. init must run
 * before getInstance, and any later init call is ignored.
 */
package com.syrotra.cards

import com.syrotra.cards.di.CardsComponent
import com.syrotra.cards.di.CardsInjector
import com.syrotra.cards.di.DaggerCardsComponent
import com.syrotra.cards.screens.main.presentation.cardsPager.cardInfo.presentation.CardInfoView
import com.syrotra.cards.screens.main.presentation.statusDialog.presentation.CardStatusDialog
import com.syrotra.common.di.CommonComponent

class SyrotraCards private constructor(val component: CardsComponent) : CardsInjector {
    companion object {
        /**
         * If getInstance is called before init, reading this throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var _INSTANCE: SyrotraCards

        fun getInstance(): SyrotraCards = _INSTANCE

        /**
         * Synchronization combined with the isInitialized check means concurrent or repeated calls
         * build the graph only once. Any CommonComponent passed after the first call is discarded.
         */
        @Synchronized
        fun init(component: CommonComponent) {
            if (this::_INSTANCE.isInitialized) return
            // The cards graph gets its common dependencies from the supplied CommonComponent
            // through commonProvider.
            val cardsComponent = DaggerCardsComponent.builder().commonProvider(component).build()
            _INSTANCE = SyrotraCards(cardsComponent)
        }
    }

    override fun inject(cards: SyrotraCards) = component.inject(cards)

    override fun inject(cardInfoView: CardInfoView) = component.inject(cardInfoView)

    override fun inject(cardStatusDialog: CardStatusDialog) = component.inject(cardStatusDialog)
}
