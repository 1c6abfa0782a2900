package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.payIn.ApiPayInInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_ProvidePaiInApiFactory implements Factory<ApiPayInInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_ProvidePaiInApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public ApiPayInInterfaces get() {
    return providePaiInApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_ProvidePaiInApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_ProvidePaiInApiFactory(apiSyrotraProvider);
  }

  public static ApiPayInInterfaces providePaiInApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.providePaiInApi(apiSyrotra));
  }
}
