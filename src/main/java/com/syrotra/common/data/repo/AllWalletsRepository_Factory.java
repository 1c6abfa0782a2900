package com.syrotra.common.data.repo;

import com.syrotra.common.data.api.wallets.WalletApiInterfaces;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AllWalletsRepository_Factory implements Factory<AllWalletsRepository> {
  private final Provider<WalletApiInterfaces> apiProvider;

  public AllWalletsRepository_Factory(Provider<WalletApiInterfaces> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AllWalletsRepository get() {
    return newInstance(apiProvider.get());
  }

  public static AllWalletsRepository_Factory create(Provider<WalletApiInterfaces> apiProvider) {
    return new AllWalletsRepository_Factory(apiProvider);
  }

  public static AllWalletsRepository newInstance(WalletApiInterfaces api) {
    return new AllWalletsRepository(api);
  }
}
