package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.exchange.ApiExchangeInInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_ProvideExchangeApiFactory implements Factory<ApiExchangeInInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_ProvideExchangeApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public ApiExchangeInInterfaces get() {
    return provideExchangeApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_ProvideExchangeApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_ProvideExchangeApiFactory(apiSyrotraProvider);
  }

  public static ApiExchangeInInterfaces provideExchangeApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.provideExchangeApi(apiSyrotra));
  }
}
