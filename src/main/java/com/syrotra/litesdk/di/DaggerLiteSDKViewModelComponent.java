package com.syrotra.litesdk.di;

import com.syrotra.common.data.repo.ProfileRepository;
import com.syrotra.common.data.repo.TokenRepository;
import com.syrotra.common.di.CommonProvider;
import com.syrotra.common.di.SyrotraCommonComponent;
import com.syrotra.common.domain.interactors.ProfileInteractor;
import com.syrotra.common.domain.interactors.ProfileInteractor_Factory;
import com.syrotra.litesdk.screens.auth.createPin.presentation.CreatePinViewModel;
import com.syrotra.litesdk.screens.auth.enterPin.presentation.EnterPinViewModel;
import com.syrotra.litesdk.screens.auth.signIn.domain.interactor.SignInInteractor;
import com.syrotra.litesdk.screens.auth.signIn.presentation.SignInViewModel;
import com.syrotra.litesdk.screens.auth.signUp.presentation.SignUpViewModel;
import com.syrotra.litesdk.screens.auth.signUp.domain.interactor.SignUpInteractor;
import com.syrotra.litesdk.screens.auth.signUpConfirm.presentation.SignUpConfirmViewModel;
import com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor.SignUpConfirmInteractor;
import com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor.ResendConfirmMobileSmsInteractor;
import com.syrotra.litesdk.screens.auth.signUpEmail.presentation.SignUpEmailViewModel;
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.interactor.SignUpEmailInteractor;
import com.syrotra.litesdk.screens.auth.signUpSuccess.presentation.SignUpSuccessViewModel;
import com.syrotra.litesdk.screens.auth.reset.presentation.ResetPasswordViewModel;
import com.syrotra.litesdk.screens.auth.reset.domain.interactor.ResetPasswordInteractor;
import com.syrotra.litesdk.screens.auth.resetConfirm.presentation.ResetPasswordConfirmViewModel;
import com.syrotra.litesdk.screens.auth.resetConfirm.domain.interactor.ResendResetConfirmInteractor;
import com.syrotra.litesdk.screens.auth.resetConfirm.domain.interactor.ResetConfirmInteractor;

import dagger.internal.Preconditions;

public final class DaggerLiteSDKViewModelComponent implements LiteSDKViewModelComponent {
  private final LiteSDKViewModelModule liteSDKViewModelModule;

  private final SyrotraCommonComponent syrotraLiteSDKComponent;

  private DaggerLiteSDKViewModelComponent(LiteSDKViewModelModule liteSDKViewModelModule,
      SyrotraCommonComponent syrotraLiteSDKComponent) {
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

  @Override
  public void inject(SignUpViewModel viewModel) {
    CommonProvider common = liteSDKViewModelModule.provideCommonProvider();
    viewModel.signUpInteractor = new SignUpInteractor(common.getSignInApiInterfaces());
    viewModel.auth = common.syrotraAuth();
  }

  @Override
  public void inject(SignUpConfirmViewModel viewModel) {
    CommonProvider common = liteSDKViewModelModule.provideCommonProvider();
    viewModel.auth = common.syrotraAuth();
    viewModel.signUpConfirmInteractor = new SignUpConfirmInteractor(common.getSignInApiInterfaces(), common.syrotraAuth());
    viewModel.resendConfirmMobileSmsInteractor = new ResendConfirmMobileSmsInteractor(common.getSignInApiInterfaces(), common.syrotraAuth());
  }

  @Override
  public void inject(SignUpEmailViewModel viewModel) {
    viewModel.signUpEmailInteractor = new SignUpEmailInteractor(liteSDKViewModelModule.provideCommonProvider().getProfileApiInterfaces());
  }

  @Override
  public void inject(SignUpSuccessViewModel viewModel) {
  }

  @Override
  public void inject(ResetPasswordViewModel viewModel) {
    viewModel.resetPasswordInteractor = new ResetPasswordInteractor(liteSDKViewModelModule.provideCommonProvider().getSignInApiInterfaces());
  }

  @Override
  public void inject(ResetPasswordConfirmViewModel viewModel) {
    CommonProvider common = liteSDKViewModelModule.provideCommonProvider();
    viewModel.resendResetConfirmInteractor = new ResendResetConfirmInteractor(common.getSignInApiInterfaces());
    viewModel.resetConfirmInteractor = new ResetConfirmInteractor(common.getSignInApiInterfaces());
  }

  private static final class Builder implements LiteSDKViewModelComponent.Builder {
    private LiteSDKViewModelModule liteSDKViewModelModule;

    private SyrotraCommonComponent syrotraLiteSDKComponent;

    @Override
    public Builder liteSDKViewModelModule(LiteSDKViewModelModule module) {
      this.liteSDKViewModelModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder syrotraLiteSDKComponent(SyrotraCommonComponent component) {
      this.syrotraLiteSDKComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public LiteSDKViewModelComponent build() {
      Preconditions.checkBuilderRequirement(liteSDKViewModelModule, LiteSDKViewModelModule.class);
      Preconditions.checkBuilderRequirement(syrotraLiteSDKComponent, SyrotraCommonComponent.class);
      return new DaggerLiteSDKViewModelComponent(liteSDKViewModelModule, syrotraLiteSDKComponent);
    }
  }
}
