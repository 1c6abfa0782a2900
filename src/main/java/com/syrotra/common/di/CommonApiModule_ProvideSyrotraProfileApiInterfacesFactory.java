package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.syrotraProfile.SyrotraProfileApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_ProvideSyrotraProfileApiInterfacesFactory implements Factory<SyrotraProfileApiInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_ProvideSyrotraProfileApiInterfacesFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public SyrotraProfileApiInterfaces get() {
    return provideSyrotraProfileApiInterfaces(apiSyrotraProvider.get());
  }

  public static CommonApiModule_ProvideSyrotraProfileApiInterfacesFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_ProvideSyrotraProfileApiInterfacesFactory(apiSyrotraProvider);
  }

  public static SyrotraProfileApiInterfaces provideSyrotraProfileApiInterfaces(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.provideSyrotraProfileApiInterfaces(apiSyrotra));
  }
}
