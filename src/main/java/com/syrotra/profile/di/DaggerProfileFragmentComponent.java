package com.syrotra.profile.di;

import com.syrotra.common.data.repo.LocaleRepository;
import com.syrotra.common.data.repo.ProfileRepository;
import com.syrotra.common.data.repo.TokenRepository;
import com.syrotra.common.di.CommonProvider;
import com.syrotra.common.domain.interactors.Kyc1Interactor;
import com.syrotra.common.domain.interactors.ProfileInteractor_Factory;
import com.syrotra.profile.screens.main.presentation.ProfileExternalLibFragment;
import com.syrotra.profile.screens.main.presentation.ProfilePresenter;

import dagger.internal.Preconditions;

public final class DaggerProfileFragmentComponent implements ProfileFragmentComponent {
  private final CommonProvider commonProvider;

  private DaggerProfileFragmentComponent(CommonProvider commonProvider) {
    this.commonProvider = commonProvider;
  }

  public static ProfileFragmentComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ProfileExternalLibFragment fragment) {
    CommonProvider common = commonProvider;
    fragment.presenter = new ProfilePresenter(
        ProfileInteractor_Factory.newInstance(new ProfileRepository(common.getProfileApiInterfaces()), common.syrotraAuth(), new TokenRepository(common.getTokenApiInterfaces())),
        new Kyc1Interactor(common.getKycApiInterfaces()), common.getSyrotraProfileApiInterfaces(), common.getLogoutApiInInterfaces(),
        new LocaleRepository(common.appContext()));
  }

  private static final class Builder implements ProfileFragmentComponent.Builder {
    private CommonProvider commonProvider;

    @Override
    public Builder commonProvider(CommonProvider provider) {
      this.commonProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public ProfileFragmentComponent build() {
      Preconditions.checkBuilderRequirement(commonProvider, CommonProvider.class);
      return new DaggerProfileFragmentComponent(commonProvider);
    }
  }
}
