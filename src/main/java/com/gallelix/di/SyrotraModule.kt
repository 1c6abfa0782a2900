package com.gallelix.di

import android.content.Context
import com.gallelix.common.zendesk.ZendeskAdapter
import com.syrotra.common.di.CommonProvider
import com.syrotra.common.di.OldSyrotraCommonModule
import com.syrotra.common.presentation.Commons
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SyrotraModule(context: Context) : OldSyrotraCommonModule(context) {
    @Provides
    @Singleton
    fun provideZendeskAdapter() = ZendeskAdapter()

    @Provides
    fun provideCommonProvider(): CommonProvider = Commons.instance.commonComponent
}
