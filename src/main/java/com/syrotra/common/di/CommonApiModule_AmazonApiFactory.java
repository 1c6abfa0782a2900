package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.amazonSettings.AmazonApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_AmazonApiFactory implements Factory<AmazonApiInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_AmazonApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public AmazonApiInterfaces get() {
    return amazonApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_AmazonApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_AmazonApiFactory(apiSyrotraProvider);
  }

  public static AmazonApiInterfaces amazonApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.amazonApi(apiSyrotra));
  }
}
