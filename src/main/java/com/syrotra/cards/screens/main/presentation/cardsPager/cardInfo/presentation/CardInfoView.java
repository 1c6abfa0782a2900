package com.syrotra.cards.screens.main.presentation.cardsPager.cardInfo.presentation;

public class CardInfoView {
  CardInfoPresenter presenter;
}
