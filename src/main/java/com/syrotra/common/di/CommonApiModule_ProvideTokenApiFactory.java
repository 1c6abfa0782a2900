package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.token.TokenApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_ProvideTokenApiFactory implements Factory<TokenApiInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_ProvideTokenApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public TokenApiInterfaces get() {
    return provideTokenApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_ProvideTokenApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_ProvideTokenApiFactory(apiSyrotraProvider);
  }

  public static TokenApiInterfaces provideTokenApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.provideTokenApi(apiSyrotra));
  }
}
