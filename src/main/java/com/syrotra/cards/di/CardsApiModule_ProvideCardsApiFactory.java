package com.syrotra.cards.di;

import com.syrotra.cards.data.api.CardsApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsApiModule_ProvideCardsApiFactory implements Factory<CardsApiInterfaces> {
  @Override
  public CardsApiInterfaces get() {
    return provideCardsApi();
  }

  public static CardsApiModule_ProvideCardsApiFactory create() {
    return new CardsApiModule_ProvideCardsApiFactory();
  }

  public static CardsApiInterfaces provideCardsApi() {
    return Preconditions.checkNotNullFromProvides(CardsApiModule.provideCardsApi());
  }
}
