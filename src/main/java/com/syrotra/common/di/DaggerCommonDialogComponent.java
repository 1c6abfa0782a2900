package com.syrotra.common.di;

import com.syrotra.common.presentation.bottomSheetDialogs.DaggerBottomSheetDialog;

import dagger.internal.Preconditions;

public final class DaggerCommonDialogComponent implements CommonDialogComponent {
  private final CommonProvider commonProvider;

  private DaggerCommonDialogComponent(CommonProvider commonProvider) {
    this.commonProvider = commonProvider;
  }

  public static CommonDialogComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DaggerBottomSheetDialog dialog) {
    dialog.analyticsPresenter = Preconditions.checkNotNullFromComponent(commonProvider.analyticsPresenter());
  }

  private static final class Builder implements CommonDialogComponent.Builder {
    private CommonProvider commonProvider;

    @Override
    public Builder commonProvider(CommonProvider provider) {
      this.commonProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public CommonDialogComponent build() {
      Preconditions.checkBuilderRequirement(commonProvider, CommonProvider.class);
      return new DaggerCommonDialogComponent(commonProvider);
    }
  }
}
