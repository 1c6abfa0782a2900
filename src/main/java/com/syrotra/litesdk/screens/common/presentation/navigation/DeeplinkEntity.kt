package com.syrotra.litesdk.screens.common.presentation.navigation

import android.os.Bundle
import com.syrotra.common.domain.dto.Screens

/** The screens a deeplink target sits on top of, so that back goes through them. */
object DeeplinkEntity {
    private val routes = mapOf(
        Screens.PAYIN_CARD_VERIFICATION to listOf(Screens.PAYIN),
        Screens.VISA_PAYMENT to listOf(Screens.CARDS, Screens.CARDS_SELECT_TO_ORDER),
        Screens.VISA_DELIVERY to listOf(Screens.CARDS, Screens.CARDS_SELECT_TO_ORDER),
        Screens.VISA_ACTIVATE to listOf(Screens.CARDS),
        Screens.VISA_LOAD to listOf(Screens.CARDS),
        Screens.VISA_VIRTUAL_LOAD to listOf(Screens.CARDS)
    )

    /** Destination ids (with no arguments) to open before [screen], or null when it needs none. */
    fun resolveDeeplinkRouteDependencies(
        screen: Screens,
        pushNavigationId: String?,
        navigationId: (Screens) -> Int
    ): Map<Int, Bundle?>? = routes[screen]?.map { navigationId(it) }?.filter { it > 0 }?.associateWith { null }
}
