package com.gallelix.di;

import androidx.fragment.app.Fragment;

import com.gallelix.screens.onboardings.data.OnboardingStorage;
import com.gallelix.screens.welcome.presentation.WelcomeFragment;
import com.gallelix.screens.welcome.presentation.WelcomePresenter;
import com.syrotra.common.presentation.remoteConfig.FirebaseRemoteConfigPresenter;

import dagger.internal.Preconditions;

public final class DaggerSyrotraFragmentComponent implements SyrotraFragmentComponent {
  private final SyrotraComponent syrotraComponent;

  private DaggerSyrotraFragmentComponent(SyrotraComponent syrotraComponent) {
    this.syrotraComponent = syrotraComponent;
  }

  public static SyrotraFragmentComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(WelcomeFragment instance) {
    instance.presenter = new WelcomePresenter(syrotraComponent.commonProvider().analyticsPresenter());
    instance.firebaseRemoteConfigPresenter = new FirebaseRemoteConfigPresenter();
    instance.syrotraAuth = syrotraComponent.syrotraAuth();
    instance.onboardingStorage = new OnboardingStorage(syrotraComponent.sharedPreferences());
  }

  private static final class Builder implements SyrotraFragmentComponent.Builder {
    private Fragment fragment;

    private SyrotraComponent syrotraComponent;

    @Override
    public Builder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Builder syrotraComponent(SyrotraComponent component) {
      this.syrotraComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public SyrotraFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      Preconditions.checkBuilderRequirement(syrotraComponent, SyrotraComponent.class);
      return new DaggerSyrotraFragmentComponent(syrotraComponent);
    }
  }
}
