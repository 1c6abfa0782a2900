package com.syrotra.common.domain.interactors;

import com.syrotra.common.data.repo.AllWalletsRepository;
import com.syrotra.common.data.repo.TokenRepository;
import com.syrotra.common.data.repo.WalletsRepository;
import com.syrotra.common.domain.dto.SyrotraAuth;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommonWalletsInteractor_Factory implements Factory<CommonWalletsInteractor> {
  private final Provider<AllWalletsRepository> allWalletsRepositoryProvider;

  private final Provider<WalletsRepository> walletsRepositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  public CommonWalletsInteractor_Factory(Provider<AllWalletsRepository> allWalletsRepositoryProvider, Provider<WalletsRepository> walletsRepositoryProvider, Provider<SyrotraAuth> syrotraAuthProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    this.allWalletsRepositoryProvider = allWalletsRepositoryProvider;
    this.walletsRepositoryProvider = walletsRepositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public CommonWalletsInteractor get() {
    return newInstance(allWalletsRepositoryProvider.get(), walletsRepositoryProvider.get(), syrotraAuthProvider.get(), tokenRepositoryProvider.get());
  }

  public static CommonWalletsInteractor_Factory create(Provider<AllWalletsRepository> allWalletsRepositoryProvider, Provider<WalletsRepository> walletsRepositoryProvider, Provider<SyrotraAuth> syrotraAuthProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    return new CommonWalletsInteractor_Factory(allWalletsRepositoryProvider, walletsRepositoryProvider, syrotraAuthProvider, tokenRepositoryProvider);
  }

  public static CommonWalletsInteractor newInstance(AllWalletsRepository allWalletsRepository, WalletsRepository walletsRepository, SyrotraAuth syrotraAuth, TokenRepository tokenRepository) {
    return new CommonWalletsInteractor(allWalletsRepository, walletsRepository, syrotraAuth, tokenRepository);
  }
}
