package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.wallets.WalletApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_WalletApiFactory implements Factory<WalletApiInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_WalletApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public WalletApiInterfaces get() {
    return walletApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_WalletApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_WalletApiFactory(apiSyrotraProvider);
  }

  public static WalletApiInterfaces walletApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.walletApi(apiSyrotra));
  }
}
