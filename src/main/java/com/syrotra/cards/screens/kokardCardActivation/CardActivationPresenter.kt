package com.syrotra.cards.screens.kokardCardActivation

class CardActivationPresenter
