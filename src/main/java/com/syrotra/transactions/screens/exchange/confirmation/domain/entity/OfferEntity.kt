package com.syrotra.transactions.screens.exchange.confirmation.domain.entity

import com.syrotra.transactions.screens.exchange.confirmation.presentation.ExchangeConfirmationViewState

object OfferEntity {
    /** The time the offer has left after [progress] seconds, as "m:ss". */
    fun formatRemainingTime(viewState: ExchangeConfirmationViewState, progress: Long): String {
        val remaining = ((viewState.validSeconds.value ?: 30) - progress).coerceAtLeast(0)
        return "%d:%02d".format(remaining / 60, remaining % 60)
    }
}
