package com.syrotra.common.di;

import com.syrotra.common.domain.dto.SyrotraAuth;
import com.syrotra.common.domain.interactors.CheckKycInteractor;
import com.syrotra.common.domain.interactors.CommonWalletsInteractor;
import com.syrotra.common.domain.interactors.ProfileInteractor;
import com.syrotra.common.presentation.presentors.CachePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonModule_ProvidesCachePresenterFactory implements Factory<CachePresenter> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<CommonWalletsInteractor> walletsInteractorProvider;

  private final Provider<CheckKycInteractor> checkKycInteractorProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  public CommonModule_ProvidesCachePresenterFactory(Provider<ProfileInteractor> profileInteractorProvider, Provider<CommonWalletsInteractor> walletsInteractorProvider, Provider<CheckKycInteractor> checkKycInteractorProvider, Provider<SyrotraAuth> syrotraAuthProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.walletsInteractorProvider = walletsInteractorProvider;
    this.checkKycInteractorProvider = checkKycInteractorProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
  }

  @Override
  public CachePresenter get() {
    return providesCachePresenter(profileInteractorProvider.get(), walletsInteractorProvider.get(), checkKycInteractorProvider.get(), syrotraAuthProvider.get());
  }

  public static CommonModule_ProvidesCachePresenterFactory create(Provider<ProfileInteractor> profileInteractorProvider, Provider<CommonWalletsInteractor> walletsInteractorProvider, Provider<CheckKycInteractor> checkKycInteractorProvider, Provider<SyrotraAuth> syrotraAuthProvider) {
    return new CommonModule_ProvidesCachePresenterFactory(profileInteractorProvider, walletsInteractorProvider, checkKycInteractorProvider, syrotraAuthProvider);
  }

  public static CachePresenter providesCachePresenter(ProfileInteractor profileInteractor, CommonWalletsInteractor walletsInteractor, CheckKycInteractor checkKycInteractor, SyrotraAuth syrotraAuth) {
    return Preconditions.checkNotNullFromProvides(CommonModule.providesCachePresenter(profileInteractor, walletsInteractor, checkKycInteractor, syrotraAuth));
  }
}
