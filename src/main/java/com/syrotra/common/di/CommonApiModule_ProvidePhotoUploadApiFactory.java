package com.syrotra.common.di;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.photoUpload.PhotoUploadApiInterfaces;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonApiModule_ProvidePhotoUploadApiFactory implements Factory<PhotoUploadApiInterfaces> {
  private final Provider<ApiSyrotra> apiSyrotraProvider;

  public CommonApiModule_ProvidePhotoUploadApiFactory(Provider<ApiSyrotra> apiSyrotraProvider) {
    this.apiSyrotraProvider = apiSyrotraProvider;
  }

  @Override
  public PhotoUploadApiInterfaces get() {
    return providePhotoUploadApi(apiSyrotraProvider.get());
  }

  public static CommonApiModule_ProvidePhotoUploadApiFactory create(Provider<ApiSyrotra> apiSyrotraProvider) {
    return new CommonApiModule_ProvidePhotoUploadApiFactory(apiSyrotraProvider);
  }

  public static PhotoUploadApiInterfaces providePhotoUploadApi(ApiSyrotra apiSyrotra) {
    return Preconditions.checkNotNullFromProvides(CommonApiModule.providePhotoUploadApi(apiSyrotra));
  }
}
