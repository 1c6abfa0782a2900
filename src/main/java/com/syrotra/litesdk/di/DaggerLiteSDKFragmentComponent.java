package com.syrotra.litesdk.di;

import dagger.internal.Preconditions;

public final class DaggerLiteSDKFragmentComponent implements LiteSDKFragmentComponent {
  private final LiteSDKFragmentModule liteSDKFragmentModule;

  private final LiteSDKActivityComponent liteSDKActivityComponent;

  private DaggerLiteSDKFragmentComponent(LiteSDKFragmentModule liteSDKFragmentModule,
      LiteSDKActivityComponent liteSDKActivityComponent) {
    this.liteSDKFragmentModule = liteSDKFragmentModule;
    this.liteSDKActivityComponent = liteSDKActivityComponent;
  }

  public static LiteSDKFragmentComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements LiteSDKFragmentComponent.Builder {
    private LiteSDKFragmentModule liteSDKFragmentModule;

    private LiteSDKActivityComponent liteSDKActivityComponent;

    @Override
    public Builder liteSDKFragmentModule(LiteSDKFragmentModule module) {
      this.liteSDKFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder liteSDKActivityComponent(LiteSDKActivityComponent component) {
      this.liteSDKActivityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public LiteSDKFragmentComponent build() {
      Preconditions.checkBuilderRequirement(liteSDKFragmentModule, LiteSDKFragmentModule.class);
      Preconditions.checkBuilderRequirement(liteSDKActivityComponent, LiteSDKActivityComponent.class);
      return new DaggerLiteSDKFragmentComponent(liteSDKFragmentModule, liteSDKActivityComponent);
    }
  }
}
