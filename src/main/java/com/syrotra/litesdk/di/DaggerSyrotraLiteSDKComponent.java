package com.syrotra.litesdk.di;

import android.content.SharedPreferences;

import com.syrotra.common.data.repo.PermissionRepository;
import com.syrotra.common.data.repo.authStorage.AuthStorage;
import com.syrotra.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.SyrotraLiteSDK;
import com.syrotra.litesdk.screens.common.presentation.navigation.NavigationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSyrotraLiteSDKComponent implements SyrotraLiteSDKComponent {
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<AuthStorage> provideAuthStorageProvider;

  private Provider<SyrotraAuth> provideSyrotraAuthProvider;

  private Provider<PermissionRepository> providePermissionRepositoryProvider;

  private DaggerSyrotraLiteSDKComponent(OldSyrotraLiteSDKModule module) {
    initialize(module);
  }

  public static SyrotraLiteSDKComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final OldSyrotraLiteSDKModule module) {
    this.provideSharedPreferencesProvider = DoubleCheck.provider(module::provideSharedPreferences);
    this.provideAuthStorageProvider = DoubleCheck.provider(() -> module.provideAuthStorage(provideSharedPreferencesProvider.get()));
    this.provideSyrotraAuthProvider = DoubleCheck.provider(() -> module.provideSyrotraAuth(provideAuthStorageProvider.get()));
    this.providePermissionRepositoryProvider = DoubleCheck.provider(module::providePermissionRepository);
  }

  @Override
  public void inject(SyrotraLiteSDK sdk) {
    sdk.liteNavigationManager = new NavigationManager(provideSyrotraAuthProvider.get());
  }

  @Override
  public SyrotraAuth syrotraAuth() {
    return provideSyrotraAuthProvider.get();
  }

  @Override
  public PermissionRepository getPermissionRepository() {
    return providePermissionRepositoryProvider.get();
  }

  private static final class Builder implements SyrotraLiteSDKComponent.Builder {
    private OldSyrotraLiteSDKModule syrotraLiteSDKModule;

    private OldLiteSDKApiModule syrotraLiteSDKApiModule;

    @Override
    public Builder syrotraLiteSDKModule(OldSyrotraLiteSDKModule module) {
      this.syrotraLiteSDKModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder syrotraLiteSDKApiModule(OldLiteSDKApiModule module) {
      this.syrotraLiteSDKApiModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SyrotraLiteSDKComponent build() {
      Preconditions.checkBuilderRequirement(syrotraLiteSDKModule, OldSyrotraLiteSDKModule.class);
      return new DaggerSyrotraLiteSDKComponent(syrotraLiteSDKModule);
    }
  }
}
