package com.syrotra.common.di;

import com.syrotra.common.presentation.analytics.AnalyticsPrefStorage;
import com.syrotra.common.presentation.analytics.AnalyticsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: each get() fetches the storage and calls CommonModule.provideAnalyticsPresenter again,
 * so any reuse must come from the caller.
 */
public final class CommonModule_ProvideAnalyticsPresenterFactory implements Factory<AnalyticsPresenter> {
  private final Provider<AnalyticsPrefStorage> analyticsPrefStorageProvider;

  public CommonModule_ProvideAnalyticsPresenterFactory(
      Provider<AnalyticsPrefStorage> analyticsPrefStorageProvider) {
    this.analyticsPrefStorageProvider = analyticsPrefStorageProvider;
  }

  @Override
  public AnalyticsPresenter get() {
    // The storage is obtained from its provider on every call, before the module method runs.
    return provideAnalyticsPresenter(analyticsPrefStorageProvider.get());
  }

  public static CommonModule_ProvideAnalyticsPresenterFactory create(
      Provider<AnalyticsPrefStorage> analyticsPrefStorageProvider) {
    return new CommonModule_ProvideAnalyticsPresenterFactory(analyticsPrefStorageProvider);
  }

  public static AnalyticsPresenter provideAnalyticsPresenter(
      AnalyticsPrefStorage analyticsPrefStorage) {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(CommonModule.provideAnalyticsPresenter(analyticsPrefStorage));
  }
}
