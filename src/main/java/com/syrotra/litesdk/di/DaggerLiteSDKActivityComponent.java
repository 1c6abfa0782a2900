package com.syrotra.litesdk.di;

import com.syrotra.common.presentation.activity.CommonActivity;

import dagger.internal.Preconditions;

public final class DaggerLiteSDKActivityComponent implements LiteSDKActivityComponent {
  private final LiteSDKActivityModule liteSDKActivityModule;

  private final SyrotraLiteSDKComponent syrotraLiteSDKComponent;

  private DaggerLiteSDKActivityComponent(LiteSDKActivityModule liteSDKActivityModule,
      SyrotraLiteSDKComponent syrotraLiteSDKComponent) {
    this.liteSDKActivityModule = liteSDKActivityModule;
    this.syrotraLiteSDKComponent = syrotraLiteSDKComponent;
  }

  public static LiteSDKActivityComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CommonActivity activity) {
  }

  private static final class Builder implements LiteSDKActivityComponent.Builder {
    private LiteSDKActivityModule liteSDKActivityModule;

    private SyrotraLiteSDKComponent syrotraLiteSDKComponent;

    @Override
    public Builder liteSDKActivityModule(LiteSDKActivityModule module) {
      this.liteSDKActivityModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder syrotraLiteSDKComponent(SyrotraLiteSDKComponent component) {
      this.syrotraLiteSDKComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public LiteSDKActivityComponent build() {
      Preconditions.checkBuilderRequirement(liteSDKActivityModule, LiteSDKActivityModule.class);
      Preconditions.checkBuilderRequirement(syrotraLiteSDKComponent, SyrotraLiteSDKComponent.class);
      return new DaggerLiteSDKActivityComponent(liteSDKActivityModule, syrotraLiteSDKComponent);
    }
  }
}
