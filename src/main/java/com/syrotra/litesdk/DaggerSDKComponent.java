package com.syrotra.litesdk;

import com.syrotra.cards.di.CardsProvider;
import com.syrotra.common.di.CommonProvider;

import java.util.Collections;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

public final class DaggerSDKComponent implements SDKComponent {
  private DaggerSDKComponent() {
  }

  public static SDKComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SDK sdk) {
    sdk.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
  }

  private static final class Builder implements SDKComponent.Builder {
    private CardsProvider cardsProvider;

    private CommonProvider commonProvider;

    @Override
    public Builder cardsProvider(CardsProvider provider) {
      this.cardsProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder commonProvider(CommonProvider provider) {
      this.commonProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public SDKComponent build() {
      Preconditions.checkBuilderRequirement(cardsProvider, CardsProvider.class);
      Preconditions.checkBuilderRequirement(commonProvider, CommonProvider.class);
      return new DaggerSDKComponent();
    }
  }
}
