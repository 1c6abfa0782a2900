package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.LogoutApiInInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_ProvideLogoutApiFactory implements Factory<LogoutApiInInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_ProvideLogoutApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public LogoutApiInInterfaces get() {
    return provideLogoutApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_ProvideLogoutApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_ProvideLogoutApiFactory(apiSyrotraProvider);
  }

  public static LogoutApiInInterfaces provideLogoutApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.provideLogoutApi(apiSyrotra));
  }
}
