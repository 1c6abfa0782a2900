package com.syrotra.common.di;

import android.content.SharedPreferences;
import com.syrotra.common.data.repo.authStorage.AuthStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonModule_ProvideAuthStorageFactory implements Factory<AuthStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CommonModule_ProvideAuthStorageFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthStorage get() {
    return provideAuthStorage(sharedPreferencesProvider.get());
  }

  public static CommonModule_ProvideAuthStorageFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CommonModule_ProvideAuthStorageFactory(sharedPreferencesProvider);
  }

  public static AuthStorage provideAuthStorage(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(CommonModule.provideAuthStorage(sharedPreferences));
  }
}
