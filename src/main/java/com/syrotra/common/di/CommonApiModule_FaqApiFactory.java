package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.faq.FaqApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_FaqApiFactory implements Factory<FaqApiInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_FaqApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public FaqApiInterfaces get() {
    return faqApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_FaqApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_FaqApiFactory(apiSyrotraProvider);
  }

  public static FaqApiInterfaces faqApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.faqApi(apiSyrotra));
  }
}
