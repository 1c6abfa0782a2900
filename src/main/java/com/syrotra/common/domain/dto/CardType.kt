package com.syrotra.common.domain.dto

enum class CardType { PLASTIC, VIRTUAL, KOKARD }
