package com.syrotra.common.di;

import com.syrotra.common.domain.dto.ContactsCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvidesContactsCacheFactory implements Factory<ContactsCache> {
  @Override
  public ContactsCache get() {
    return providesContactsCache();
  }

  public static CommonModule_ProvidesContactsCacheFactory create() {
    return new CommonModule_ProvidesContactsCacheFactory();
  }

  public static ContactsCache providesContactsCache() {
    return Preconditions.checkNotNullFromProvides(CommonModule.providesContactsCache());
  }
}
