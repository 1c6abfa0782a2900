package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.history.HistoryApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_HistoryApiFactory implements Factory<HistoryApiInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_HistoryApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public HistoryApiInterfaces get() {
    return historyApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_HistoryApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_HistoryApiFactory(apiSyrotraProvider);
  }

  public static HistoryApiInterfaces historyApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.historyApi(apiSyrotra));
  }
}
