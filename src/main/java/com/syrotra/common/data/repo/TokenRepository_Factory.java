package com.syrotra.common.data.repo;

import com.syrotra.common.data.api.token.TokenApiInterfaces;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenRepository_Factory implements Factory<TokenRepository> {
  private final Provider<TokenApiInterfaces> apiProvider;

  public TokenRepository_Factory(Provider<TokenApiInterfaces> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TokenRepository get() {
    return newInstance(apiProvider.get());
  }

  public static TokenRepository_Factory create(Provider<TokenApiInterfaces> apiProvider) {
    return new TokenRepository_Factory(apiProvider);
  }

  public static TokenRepository newInstance(TokenApiInterfaces api) {
    return new TokenRepository(api);
  }
}
