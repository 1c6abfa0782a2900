package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonApiModule_ProvideApiSyrotraFactory implements Factory<ApiSyrotra> {
  @Override
  public ApiSyrotra get() {
    return provideApiSyrotra();
  }

  public static CommonApiModule_ProvideApiSyrotraFactory create() {
    return new CommonApiModule_ProvideApiSyrotraFactory();
  }

  public static ApiSyrotra provideApiSyrotra() {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.provideApiSyrotra());
  }
}
