package com.syrotra.cards.screens.main.presentation.cardsPager.cardInfo.presentation

class CardInfoPresenter
