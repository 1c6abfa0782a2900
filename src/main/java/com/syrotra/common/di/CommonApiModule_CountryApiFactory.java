package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.country.CountryApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_CountryApiFactory implements Factory<CountryApiInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_CountryApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public CountryApiInterfaces get() {
    return countryApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_CountryApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_CountryApiFactory(apiSyrotraProvider);
  }

  public static CountryApiInterfaces countryApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.countryApi(apiSyrotra));
  }
}
