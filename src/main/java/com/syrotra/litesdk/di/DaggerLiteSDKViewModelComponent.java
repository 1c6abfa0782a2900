package com.syrotra.litesdk.di;

import com.syrotra.common.data.repo.ProfileRepository;
import com.syrotra.common.data.repo.TokenRepository;
import com.syrotra.common.di.CommonProvider;
import com.syrotra.common.domain.interactors.ProfileInteractor;
import com.syrotra.common.domain.interactors.ProfileInteractor_Factory;
import com.syrotra.litesdk.screens.auth.createPin.presentation.CreatePinViewModel;
import com.syrotra.litesdk.screens.auth.enterPin.presentation.EnterPinViewModel;
import com.syrotra.litesdk.screens.auth.signIn.domain.interactor.SignInInteractor;
import com.syrotra.litesdk.screens.auth.signIn.presentation.SignInViewModel;

import dagger.internal.Preconditions;

public final class DaggerLiteSDKViewModelComponent implements LiteSDKViewModelComponent {
  private final LiteSDKViewModelModule liteSDKViewModelModule;

  private final SyrotraLiteSDKComponent syrotraLiteSDKComponent;

  private DaggerLiteSDKViewModelComponent(LiteSDKViewModelModule liteSDKViewModelModule,
      SyrotraLiteSDKComponent syrotraLiteSDKComponent) {
    this.liteSDKViewModelModule = liteSDKViewModelModule;
    this.syrotraLiteSDKComponent = syrotraLiteSDKComponent;
  }

  public static LiteSDKViewModelComponent.Builder builder() {
    return new Builder();
  }

  private ProfileInteractor profileInteractor(CommonProvider common) {
    return ProfileInteractor_Factory.newInstance(new ProfileRepository(common.getProfileApiInterfaces()), common.syrotraAuth(), new TokenRepository(common.getTokenApiInterfaces()));
  }

  @Override
  public void inject(SignInViewModel viewModel) {
    CommonProvider common = liteSDKViewModelModule.provideCommonProvider();
    viewModel.signInInteractor = new SignInInteractor(common.getSignInApiInterfaces());
    viewModel.profileInteractor = profileInteractor(common);
    viewModel.auth = common.syrotraAuth();
  }

  @Override
  public void inject(CreatePinViewModel viewModel) {
    CommonProvider common = liteSDKViewModelModule.provideCommonProvider();
    viewModel.sharedPreferences = common.sharedPreferences();
    viewModel.cachePresenter = common.cachePresenter();
    viewModel.profileInteractor = profileInteractor(common);
    viewModel.syrotraAuth = common.syrotraAuth();
  }

  @Override
  public void inject(EnterPinViewModel viewModel) {
    CommonProvider common = liteSDKViewModelModule.provideCommonProvider();
    viewModel.syrotraAuth = common.syrotraAuth();
    viewModel.cachePresenter = common.cachePresenter();
  }

  private static final class Builder implements LiteSDKViewModelComponent.Builder {
    private LiteSDKViewModelModule liteSDKViewModelModule;

    private SyrotraLiteSDKComponent syrotraLiteSDKComponent;

    @Override
    public Builder liteSDKViewModelModule(LiteSDKViewModelModule module) {
      this.liteSDKViewModelModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder syrotraLiteSDKComponent(SyrotraLiteSDKComponent component) {
      this.syrotraLiteSDKComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public LiteSDKViewModelComponent build() {
      Preconditions.checkBuilderRequirement(liteSDKViewModelModule, LiteSDKViewModelModule.class);
      Preconditions.checkBuilderRequirement(syrotraLiteSDKComponent, SyrotraLiteSDKComponent.class);
      return new DaggerLiteSDKViewModelComponent(liteSDKViewModelModule, syrotraLiteSDKComponent);
    }
  }
}
