package com.syrotra.cards.screens.orderCard.payment.presentation

/** The card payment screen belongs to the larger program; its argument key is used here. */
class CardPaymentFragment {
    companion object {
        const val ARG_CARD_TYPE = "ARG_CARD_TYPE"
    }
}
