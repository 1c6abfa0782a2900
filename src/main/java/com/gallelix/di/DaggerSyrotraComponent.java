package com.gallelix.di;

import android.content.SharedPreferences;

import com.gallelix.Syrotra;
import com.gallelix.common.zendesk.ZendeskAdapter;
import com.gallelix.screens.common.presentation.analytics.implementation.amplitude.AmplitudeAdapter;
import com.gallelix.screens.common.presentation.navigation.NavigationManager;
import com.gallelix.screens.onboardings.data.OnboardingStorage;
import com.syrotra.common.data.repo.LocaleRepository;
import com.syrotra.common.data.repo.PermissionRepository;
import com.syrotra.common.data.repo.authStorage.AuthStorage;
import com.syrotra.common.di.CommonProvider;
import com.syrotra.common.domain.dto.SyrotraAuth;
import com.syrotra.common.presentation.analytics.AnalyticsPrefStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSyrotraComponent implements SyrotraComponent {
  private final SyrotraModule syrotraModule;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<AuthStorage> provideAuthStorageProvider;

  private Provider<SyrotraAuth> provideSyrotraAuthProvider;

  private Provider<PermissionRepository> providePermissionRepositoryProvider;

  private Provider<ZendeskAdapter> provideZendeskAdapterProvider;

  private DaggerSyrotraComponent(SyrotraModule module) {
    this.syrotraModule = module;
    this.provideSharedPreferencesProvider = DoubleCheck.provider(module::provideSharedPreferences);
    this.provideAuthStorageProvider = DoubleCheck.provider(() -> module.provideAuthStorage(provideSharedPreferencesProvider.get()));
    this.provideSyrotraAuthProvider = DoubleCheck.provider(() -> module.provideSyrotraAuth(provideAuthStorageProvider.get()));
    this.providePermissionRepositoryProvider = DoubleCheck.provider(module::providePermissionRepository);
    this.provideZendeskAdapterProvider = DoubleCheck.provider(module::provideZendeskAdapter);
  }

  public static SyrotraComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(Syrotra syrotra) {
    syrotra.appZendeskAdapter = provideZendeskAdapterProvider.get();
    syrotra.appNavigationManager = new NavigationManager(provideSyrotraAuthProvider.get(), provideZendeskAdapterProvider.get(),
        new OnboardingStorage(provideSharedPreferencesProvider.get()), commonProvider().analyticsPresenter());
    syrotra.amplitudeAdapter = new AmplitudeAdapter(new LocaleRepository(syrotraModule.provideContext()),
        new AnalyticsPrefStorage(provideSharedPreferencesProvider.get()), provideSyrotraAuthProvider.get());
  }

  @Override
  public SyrotraAuth syrotraAuth() {
    return provideSyrotraAuthProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public CommonProvider commonProvider() {
    return syrotraModule.provideCommonProvider();
  }

  @Override
  public PermissionRepository getPermissionRepository() {
    return providePermissionRepositoryProvider.get();
  }

  private static final class Builder implements SyrotraComponent.Builder {
    private SyrotraModule syrotraModule;

    @Override
    public Builder syrotraModule(SyrotraModule module) {
      this.syrotraModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SyrotraComponent build() {
      Preconditions.checkBuilderRequirement(syrotraModule, SyrotraModule.class);
      return new DaggerSyrotraComponent(syrotraModule);
    }
  }
}
