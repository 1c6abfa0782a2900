package com.syrotra.common.di;

import com.syrotra.common.domain.dto.SyrotraAuth;
import com.syrotra.common.presentation.navigation.NavigationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonModule_ProvideNavigationManagerFactory implements Factory<NavigationManager> {
  private final Provider<SyrotraAuth> syrotraAuthProvider;

  public CommonModule_ProvideNavigationManagerFactory(Provider<SyrotraAuth> syrotraAuthProvider) {
    this.syrotraAuthProvider = syrotraAuthProvider;
  }

  @Override
  public NavigationManager get() {
    return provideNavigationManager(syrotraAuthProvider.get());
  }

  public static CommonModule_ProvideNavigationManagerFactory create(Provider<SyrotraAuth> syrotraAuthProvider) {
    return new CommonModule_ProvideNavigationManagerFactory(syrotraAuthProvider);
  }

  public static NavigationManager provideNavigationManager(SyrotraAuth syrotraAuth) {
    return Preconditions.checkNotNullFromProvides(CommonModule.provideNavigationManager(syrotraAuth));
  }
}
