package com.syrotra.common.di;

import com.syrotra.common.ondato.OndatoAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvidesOndatoAdapterFactory implements Factory<OndatoAdapter> {
  @Override
  public OndatoAdapter get() {
    return providesOndatoAdapter();
  }

  public static CommonModule_ProvidesOndatoAdapterFactory create() {
    return new CommonModule_ProvidesOndatoAdapterFactory();
  }

  public static OndatoAdapter providesOndatoAdapter() {
    return Preconditions.checkNotNullFromProvides(CommonModule.providesOndatoAdapter());
  }
}
