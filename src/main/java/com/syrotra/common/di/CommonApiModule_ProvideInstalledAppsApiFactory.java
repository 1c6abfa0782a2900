package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.installedApp.InstalledAppsApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_ProvideInstalledAppsApiFactory implements Factory<InstalledAppsApiInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_ProvideInstalledAppsApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public InstalledAppsApiInterfaces get() {
    return provideInstalledAppsApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_ProvideInstalledAppsApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_ProvideInstalledAppsApiFactory(apiSyrotraProvider);
  }

  public static InstalledAppsApiInterfaces provideInstalledAppsApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.provideInstalledAppsApi(apiSyrotra));
  }
}
