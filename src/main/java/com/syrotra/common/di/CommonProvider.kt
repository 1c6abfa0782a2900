package com.syrotra.common.di

import android.content.Context
import android.content.SharedPreferences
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
import com.syrotra.common.data.repo.PermissionRepository
import com.syrotra.common.domain.dto.ContactsCache
import com.syrotra.common.domain.dto.DataCache
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.ondato.OndatoAdapter
import com.syrotra.common.presentation.analytics.AnalyticsPresenter
import com.syrotra.common.presentation.navigation.NavigationManager
import com.syrotra.common.presentation.presentors.CachePresenter

interface CommonProvider {
    fun syrotraAuth(): SyrotraAuth
    fun sharedPreferences(): SharedPreferences
    fun analyticsPresenter(): AnalyticsPresenter
    fun contactsCache(): ContactsCache
    fun dataCache(): DataCache
    fun cachePresenter(): CachePresenter
    fun navigationManager(): NavigationManager
    fun appContext(): Context
    fun getExchangeApiInInterfaces(): ApiExchangeInInterfaces
    fun getLogoutApiInInterfaces(): LogoutApiInInterfaces
    fun getKycApiInterfaces(): KycApiInterfaces
    fun getPhotoUploadApiInterfaces(): PhotoUploadApiInterfaces
    fun getAmazonApiInterfaces(): AmazonApiInterfaces
    fun getFaqApiInterfaces(): FaqApiInterfaces
    fun getOperationSettingsApiInterfaces(): OperationSettingsApiInterfaces
    fun getCountryApiInterfaces(): CountryApiInterfaces
    fun getProfileApiInterfaces(): ProfileApiInterfaces
    fun getWalletApiInterfaces(): WalletApiInterfaces
    fun getHistoryApiInterfaces(): HistoryApiInterfaces
    fun getPayInApiInterfaces(): ApiPayInInterfaces
    fun getSyrotraProfileApiInterfaces(): SyrotraProfileApiInterfaces
    fun getSendCryptoApiInterfaces(): SendCryptoApiInterfaces
    fun getSignInApiInterfaces(): SignInApiInterfaces
    fun getPayoutToCardApiInterface(): ApiPayoutToCardInterfaces
    fun getOndatoApiInterface(): OndatoApiInterfaces
    fun getOndatoAdapter(): OndatoAdapter
    fun getTokenApiInterfaces(): TokenApiInterfaces
    fun getInstalledAppApiInterface(): InstalledAppsApiInterfaces
    fun getPermissionRepository(): PermissionRepository
}
