package com.syrotra.common.di

import com.syrotra.common.data.api.ApiSyrotra
import com.syrotra.common.data.api.LogoutApiInInterfaces
import com.syrotra.common.data.api.SignInApiInterfaces
import com.syrotra.common.data.api.amazonSettings.AmazonApiInterfaces
import com.syrotra.common.data.api.country.CountryApiInterfaces
import com.syrotra.common.data.api.exchange.ApiExchangeInInterfaces
import com.syrotra.common.data.api.faq.FaqApiInterfaces
import com.syrotra.common.data.api.history.HistoryApiInterfaces
import com.syrotra.common.data.api.installedApp.InstalledAppsApiInterfaces
import com.syrotra.common.data.api.kyc.KycApiInterfaces
import com.syrotra.common.data.api.kyc.ondato.OndatoApiInterfaces
import com.syrotra.common.data.api.operationSettings.OperationSettingsApiInterfaces
import com.syrotra.common.data.api.payIn.ApiPayInInterfaces
import com.syrotra.common.data.api.payoutToCard.ApiPayoutToCardInterfaces
import com.syrotra.common.data.api.photoUpload.PhotoUploadApiInterfaces
import com.syrotra.common.data.api.profile.ProfileApiInterfaces
import com.syrotra.common.data.api.sendCrypto.SendCryptoApiInterfaces
import com.syrotra.common.data.api.syrotraProfile.SyrotraProfileApiInterfaces
import com.syrotra.common.data.api.token.TokenApiInterfaces
import com.syrotra.common.data.api.wallets.WalletApiInterfaces
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object CommonApiModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideApiSyrotra() = ApiSyrotra()

    @Provides
    @Singleton
    @JvmStatic
    fun provideSyrotraProfileApiInterfaces(api: ApiSyrotra): SyrotraProfileApiInterfaces = api.create(SyrotraProfileApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun providePaiInApi(api: ApiSyrotra): ApiPayInInterfaces = api.create(ApiPayInInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun profileApi(api: ApiSyrotra): ProfileApiInterfaces = api.create(ProfileApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun provideTokenApi(api: ApiSyrotra): TokenApiInterfaces = api.create(TokenApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun walletApi(api: ApiSyrotra): WalletApiInterfaces = api.create(WalletApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun operationSettingsApi(api: ApiSyrotra): OperationSettingsApiInterfaces = api.create(OperationSettingsApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun provideExchangeApi(api: ApiSyrotra): ApiExchangeInInterfaces = api.create(ApiExchangeInInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun provideLogoutApi(api: ApiSyrotra): LogoutApiInInterfaces = api.create(LogoutApiInInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun provideKycApi(api: ApiSyrotra): KycApiInterfaces = api.create(KycApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun providePhotoUploadApi(api: ApiSyrotra): PhotoUploadApiInterfaces = api.create(PhotoUploadApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun amazonApi(api: ApiSyrotra): AmazonApiInterfaces = api.create(AmazonApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun faqApi(api: ApiSyrotra): FaqApiInterfaces = api.create(FaqApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun countryApi(api: ApiSyrotra): CountryApiInterfaces = api.create(CountryApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun historyApi(api: ApiSyrotra): HistoryApiInterfaces = api.create(HistoryApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun provideSendCryptoApiInterfaces(api: ApiSyrotra): SendCryptoApiInterfaces = api.create(SendCryptoApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun provideSignInApiInterfaces(api: ApiSyrotra): SignInApiInterfaces = api.create(SignInApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun providePayoutToCardApi(api: ApiSyrotra): ApiPayoutToCardInterfaces = api.create(ApiPayoutToCardInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun provideOndatoApi(api: ApiSyrotra): OndatoApiInterfaces = api.create(OndatoApiInterfaces::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun provideInstalledAppsApi(api: ApiSyrotra): InstalledAppsApiInterfaces = api.create(InstalledAppsApiInterfaces::class.java)
}
