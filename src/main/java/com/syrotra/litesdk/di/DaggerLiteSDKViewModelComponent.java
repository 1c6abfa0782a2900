package com.syrotra.litesdk.di;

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
