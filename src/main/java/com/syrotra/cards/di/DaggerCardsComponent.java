package com.syrotra.cards.di;

import com.syrotra.cards.SyrotraCards;
import com.syrotra.cards.data.api.CardsApiInterfaces;
import com.syrotra.cards.screens.kokardCardActivation.CardActivationPresenter;
import com.syrotra.cards.screens.main.presentation.cardsPager.cardInfo.presentation.CardInfoPresenter;
import com.syrotra.cards.screens.main.presentation.cardsPager.cardInfo.presentation.CardInfoView;
import com.syrotra.cards.screens.main.presentation.cardsPager.cardInfo.presentation.CardInfoView_MembersInjector;
import com.syrotra.cards.screens.main.presentation.statusDialog.presentation.CardStatusDialog;
import com.syrotra.cards.screens.main.presentation.statusDialog.presentation.CardStatusDialog_MembersInjector;
import com.syrotra.cards.screens.main.presentation.statusDialog.presentation.CardStatusPresenter;
import com.syrotra.common.di.CommonProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The card API instance is shared for the life of this component, while presenters are built new
 * on every request.
 */
public final class DaggerCardsComponent implements CardsComponent {
  private Provider<CardsApiInterfaces> provideCardsApiProvider;

  private DaggerCardsComponent(CommonProvider commonProviderParam) {
    initialize(commonProviderParam);

  }

  public static CardsComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final CommonProvider commonProviderParam) {
    // DoubleCheck memoizes, so the API is created lazily on the first get and every later call on
    // this component returns that same instance.
    this.provideCardsApiProvider = DoubleCheck.provider(CardsApiModule_ProvideCardsApiFactory.create());
  }

  @Override
  public CardsApiInterfaces getCardsApiInterfaces() {
    return provideCardsApiProvider.get();
  }

  @Override
  public void inject(SyrotraCards syrotraCards) {
  }

  @Override
  public CardActivationPresenter getCardsActivationPresenter() {
    // A fresh presenter on each call; two callers never receive the same instance.
    return new CardActivationPresenter();
  }

  @Override
  public void inject(CardStatusDialog cardStatusDialog) {
    injectCardStatusDialog(cardStatusDialog);
  }

  private CardStatusDialog injectCardStatusDialog(CardStatusDialog instance) {
    // Each dialog gets its own new CardStatusPresenter rather than a shared one.
    CardStatusDialog_MembersInjector.injectPresenter(instance, new CardStatusPresenter());
    return instance;
  }

  @Override
  public void inject(CardInfoView cardInfoView) {
    injectCardInfoView(cardInfoView);
  }

  private CardInfoView injectCardInfoView(CardInfoView instance) {
    CardInfoView_MembersInjector.injectPresenter(instance, new CardInfoPresenter());
    return instance;
  }

  private static final class Builder implements CardsComponent.Builder {
    private CommonProvider commonProvider;
    @Override
    public Builder commonProvider(CommonProvider provider) {
      // Null is rejected here, when it is set, instead of surfacing later at build time.
      this.commonProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public CardsComponent build() {
      // build throws if commonProvider was never set.
      Preconditions.checkBuilderRequirement(commonProvider, CommonProvider.class);
      return new DaggerCardsComponent(commonProvider);
    }
  }
}
