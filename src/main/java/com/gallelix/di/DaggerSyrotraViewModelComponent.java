package com.gallelix.di;

import com.gallelix.screens.onboardings.data.OnboardingStorage;
import com.gallelix.screens.onboardings.presentation.common.CommonOnboardingViewModel;

import dagger.internal.Preconditions;

public final class DaggerSyrotraViewModelComponent implements SyrotraViewModelComponent {
  private final SyrotraComponent syrotraComponent;

  private DaggerSyrotraViewModelComponent(SyrotraComponent syrotraComponent) {
    this.syrotraComponent = syrotraComponent;
  }

  public static SyrotraViewModelComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CommonOnboardingViewModel viewModel) {
    viewModel.onboardingStorage = new OnboardingStorage(syrotraComponent.sharedPreferences());
  }

  private static final class Builder implements SyrotraViewModelComponent.Builder {
    private SyrotraComponent syrotraComponent;

    @Override
    public Builder syrotraComponent(SyrotraComponent component) {
      this.syrotraComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public SyrotraViewModelComponent build() {
      Preconditions.checkBuilderRequirement(syrotraComponent, SyrotraComponent.class);
      return new DaggerSyrotraViewModelComponent(syrotraComponent);
    }
  }
}
