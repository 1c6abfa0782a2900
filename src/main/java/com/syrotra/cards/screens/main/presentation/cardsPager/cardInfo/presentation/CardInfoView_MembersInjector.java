package com.syrotra.cards.screens.main.presentation.cardsPager.cardInfo.presentation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardInfoView_MembersInjector implements MembersInjector<CardInfoView> {
  private final Provider<CardInfoPresenter> presenterProvider;

  public CardInfoView_MembersInjector(Provider<CardInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardInfoView> create(Provider<CardInfoPresenter> presenterProvider) {
    return new CardInfoView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardInfoView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CardInfoView instance, CardInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
