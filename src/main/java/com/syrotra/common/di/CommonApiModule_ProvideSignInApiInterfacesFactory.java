package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.SignInApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_ProvideSignInApiInterfacesFactory implements Factory<SignInApiInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_ProvideSignInApiInterfacesFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public SignInApiInterfaces get() {
    return provideSignInApiInterfaces(apiSyrotraProvider.get());
  }

  public static CommonApiModule_ProvideSignInApiInterfacesFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_ProvideSignInApiInterfacesFactory(apiSyrotraProvider);
  }

  public static SignInApiInterfaces provideSignInApiInterfaces(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.provideSignInApiInterfaces(apiSyrotra));
  }
}
