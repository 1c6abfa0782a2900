package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.kyc.ondato.OndatoApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_ProvideOndatoApiFactory implements Factory<OndatoApiInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_ProvideOndatoApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public OndatoApiInterfaces get() {
    return provideOndatoApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_ProvideOndatoApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_ProvideOndatoApiFactory(apiSyrotraProvider);
  }

  public static OndatoApiInterfaces provideOndatoApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.provideOndatoApi(apiSyrotra));
  }
}
