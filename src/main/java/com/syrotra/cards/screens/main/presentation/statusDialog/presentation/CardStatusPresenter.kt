package com.syrotra.cards.screens.main.presentation.statusDialog.presentation

class CardStatusPresenter
