package com.syrotra.common.data.repo;

import com.syrotra.common.data.api.operationSettings.OperationSettingsApiInterfaces;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OperationSettingsRepository_Factory implements Factory<OperationSettingsRepository> {
  private final Provider<OperationSettingsApiInterfaces> apiProvider;

  public OperationSettingsRepository_Factory(Provider<OperationSettingsApiInterfaces> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OperationSettingsRepository get() {
    return newInstance(apiProvider.get());
  }

  public static OperationSettingsRepository_Factory create(Provider<OperationSettingsApiInterfaces> apiProvider) {
    return new OperationSettingsRepository_Factory(apiProvider);
  }

  public static OperationSettingsRepository newInstance(OperationSettingsApiInterfaces api) {
    return new OperationSettingsRepository(api);
  }
}
