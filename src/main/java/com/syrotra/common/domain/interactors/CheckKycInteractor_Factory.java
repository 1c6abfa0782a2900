package com.syrotra.common.domain.interactors;

import com.syrotra.common.data.repo.OperationSettingsRepository;
import com.syrotra.common.data.repo.TokenRepository;
import com.syrotra.common.domain.dto.SyrotraAuth;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckKycInteractor_Factory implements Factory<CheckKycInteractor> {
  private final Provider<OperationSettingsRepository> operationSettingsRepositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  public CheckKycInteractor_Factory(Provider<OperationSettingsRepository> operationSettingsRepositoryProvider, Provider<SyrotraAuth> syrotraAuthProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    this.operationSettingsRepositoryProvider = operationSettingsRepositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public CheckKycInteractor get() {
    return newInstance(operationSettingsRepositoryProvider.get(), syrotraAuthProvider.get(), tokenRepositoryProvider.get());
  }

  public static CheckKycInteractor_Factory create(Provider<OperationSettingsRepository> operationSettingsRepositoryProvider, Provider<SyrotraAuth> syrotraAuthProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    return new CheckKycInteractor_Factory(operationSettingsRepositoryProvider, syrotraAuthProvider, tokenRepositoryProvider);
  }

  public static CheckKycInteractor newInstance(OperationSettingsRepository operationSettingsRepository, SyrotraAuth syrotraAuth, TokenRepository tokenRepository) {
    return new CheckKycInteractor(operationSettingsRepository, syrotraAuth, tokenRepository);
  }
}
