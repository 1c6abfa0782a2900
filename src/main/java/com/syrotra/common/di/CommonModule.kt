/*
 * Supplies shared objects for the common component: preferences, auth storage and auth, caches,
 * analytics, navigation, the cache presenter and the Ondato adapter. All providers except the
 * activity one are @Singleton, so each is built once per component. Auth flows from the default
 * SharedPreferences into SharedPrefsAuthStorage, then into SyrotraAuth, which later providers take
 * as a dependency.
 */
package com.syrotra.common.di

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.syrotra.common.data.repo.authStorage.AuthStorage
import com.syrotra.common.data.repo.authStorage.SharedPrefsAuthStorage
import com.syrotra.common.domain.dto.ContactsCache
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.domain.dto.DataCache
import com.syrotra.common.domain.interactors.CheckKycInteractor
import com.syrotra.common.domain.interactors.CommonWalletsInteractor
import com.syrotra.common.domain.interactors.ProfileInteractor
import com.syrotra.common.ondato.OndatoAdapter
import com.syrotra.common.presentation.analytics.AnalyticsPrefStorage
import com.syrotra.common.presentation.analytics.AnalyticsPresenter
import com.syrotra.common.presentation.navigation.NavigationManager
import com.syrotra.common.presentation.presentors.CachePresenter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic

@Module
object CommonModule {
    /**
     * Unscoped cast of the Context bound in the component factory. It throws ClassCastException if
     * that context is not an AppCompatActivity, for example the Application.
     */
    @Provides
    @JvmStatic
    fun provideAppCompatActivity(context: Context): AppCompatActivity =
        context as AppCompatActivity

    /**
     * Uses the app's default preferences file. Being a singleton, it is the same instance that
     * provideAuthStorage receives.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    @JvmStatic
    fun provideAnalyticsPresenter(analyticsPrefStorage: AnalyticsPrefStorage) =
        AnalyticsPresenter(analyticsPrefStorage)

    @Provides
    @Singleton
    @JvmStatic
    fun providesContactsCache() = ContactsCache()

    @Provides
    @Singleton
    @JvmStatic
    fun providesDataCache() = DataCache()

    @Provides
    @Singleton
    @JvmStatic
    fun provideAuthStorage(sharedPreferences: SharedPreferences): AuthStorage =
        SharedPrefsAuthStorage(sharedPreferences)

    @Provides
    @Singleton
    @JvmStatic
    fun provideSyrotraAuth(authStorage: AuthStorage): SyrotraAuth = SyrotraAuth.getInstance(authStorage)

    /**
     * NavigationManager and CachePresenter both get the singleton SyrotraAuth, so they see the
     * same auth object.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideNavigationManager(syrotraAuth: SyrotraAuth) = NavigationManager(syrotraAuth)

    /**
     * Its three interactors must be injectable from the component's graph, since this module does
     * not provide them.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun providesCachePresenter(
        profileInteractor: ProfileInteractor,
        walletsInteractor: CommonWalletsInteractor,
        checkKycInteractor: CheckKycInteractor,
        syrotraAuth: SyrotraAuth
    ) =
        CachePresenter(
            profileInteractor,
            walletsInteractor,
            checkKycInteractor,
            syrotraAuth
        )

    /**
     * Built once, with no arguments, and shared across the component.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun providesOndatoAdapter() = OndatoAdapter()
}
