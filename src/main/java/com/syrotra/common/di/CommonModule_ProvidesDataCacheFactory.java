package com.syrotra.common.di;

import com.syrotra.common.domain.dto.DataCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvidesDataCacheFactory implements Factory<DataCache> {
  @Override
  public DataCache get() {
    return providesDataCache();
  }

  public static CommonModule_ProvidesDataCacheFactory create() {
    return new CommonModule_ProvidesDataCacheFactory();
  }

  public static DataCache providesDataCache() {
    return Preconditions.checkNotNullFromProvides(CommonModule.providesDataCache());
  }
}
