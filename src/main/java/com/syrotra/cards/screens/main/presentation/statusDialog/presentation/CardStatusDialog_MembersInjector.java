package com.syrotra.cards.screens.main.presentation.statusDialog.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CardStatusDialog.presenter; injectMembers fetches a value from the provider on every call.
 */
public final class CardStatusDialog_MembersInjector implements MembersInjector<CardStatusDialog> {
  private final Provider<CardStatusPresenter> presenterProvider;

  public CardStatusDialog_MembersInjector(Provider<CardStatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardStatusDialog> create(
      Provider<CardStatusPresenter> presenterProvider) {
    return new CardStatusDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardStatusDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a component can pass in a presenter it built directly. It writes the field directly,
   * so the field must stay visible to this package.
   */
  public static void injectPresenter(CardStatusDialog instance,
      CardStatusPresenter presenter) {
    instance.presenter = presenter;
  }
}
