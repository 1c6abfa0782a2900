package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.operationSettings.OperationSettingsApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_OperationSettingsApiFactory implements Factory<OperationSettingsApiInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_OperationSettingsApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public OperationSettingsApiInterfaces get() {
    return operationSettingsApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_OperationSettingsApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_OperationSettingsApiFactory(apiSyrotraProvider);
  }

  public static OperationSettingsApiInterfaces operationSettingsApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.operationSettingsApi(apiSyrotra));
  }
}
