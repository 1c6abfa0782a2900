package com.syrotra.cards

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Property reference to the companion's _INSTANCE field; get and set go straight to that field.
 */
internal class SyrotraCardsInstanceReference(companion: SyrotraCards.Companion) : MutablePropertyReference0Impl(companion, SyrotraCards.Companion::class.java, "_INSTANCE", "get_INSTANCE()Lcom/syrotra/cards/SyrotraCards;", 0) {
    override fun get() = (this.receiver as SyrotraCards.Companion)._INSTANCE

    /**
     * The cast throws for null or any value that is not a SyrotraCards.
     */
    override fun set(value: Any?) { (this.receiver as SyrotraCards.Companion)._INSTANCE = value as SyrotraCards }
}
