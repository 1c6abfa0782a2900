package com.syrotra.cards.data.api

interface CardsApiInterfaces
