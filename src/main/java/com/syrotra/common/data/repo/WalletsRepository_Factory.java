package com.syrotra.common.data.repo;

import com.syrotra.common.data.api.wallets.WalletApiInterfaces;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletsRepository_Factory implements Factory<WalletsRepository> {
  private final Provider<WalletApiInterfaces> apiProvider;

  public WalletsRepository_Factory(Provider<WalletApiInterfaces> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletsRepository get() {
    return newInstance(apiProvider.get());
  }

  public static WalletsRepository_Factory create(Provider<WalletApiInterfaces> apiProvider) {
    return new WalletsRepository_Factory(apiProvider);
  }

  public static WalletsRepository newInstance(WalletApiInterfaces api) {
    return new WalletsRepository(api);
  }
}
