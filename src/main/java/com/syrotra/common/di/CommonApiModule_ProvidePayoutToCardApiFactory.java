package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.payoutToCard.ApiPayoutToCardInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_ProvidePayoutToCardApiFactory implements Factory<ApiPayoutToCardInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_ProvidePayoutToCardApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public ApiPayoutToCardInterfaces get() {
    return providePayoutToCardApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_ProvidePayoutToCardApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_ProvidePayoutToCardApiFactory(apiSyrotraProvider);
  }

  public static ApiPayoutToCardInterfaces providePayoutToCardApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.providePayoutToCardApi(apiSyrotra));
  }
}
