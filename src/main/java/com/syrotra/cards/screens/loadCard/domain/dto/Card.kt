package com.syrotra.cards.screens.loadCard.domain.dto

import com.syrotra.common.domain.dto.CardType
import java.io.Serializable

data class Card(val cardType: CardType?, val number: String?) : Serializable
