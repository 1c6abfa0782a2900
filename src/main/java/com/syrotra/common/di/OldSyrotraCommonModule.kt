package com.syrotra.common.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.syrotra.common.data.repo.PermissionRepository
import com.syrotra.common.data.repo.authStorage.AuthStorage
import com.syrotra.common.data.repo.authStorage.SharedPrefsAuthStorage
import com.syrotra.common.domain.dto.SyrotraAuth
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** The bindings an entry object's component needs before the common component exists. */
@Module
open class OldSyrotraCommonModule(private val context: Context) {
    @Provides
    fun provideContext() = context

    @Provides
    @Singleton
    fun provideSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    fun provideAuthStorage(sharedPreferences: SharedPreferences): AuthStorage = SharedPrefsAuthStorage(sharedPreferences)

    @Provides
    @Singleton
    fun provideSyrotraAuth(authStorage: AuthStorage) = SyrotraAuth.getInstance(authStorage)

    @Provides
    @Singleton
    fun providePermissionRepository() = PermissionRepository()
}
