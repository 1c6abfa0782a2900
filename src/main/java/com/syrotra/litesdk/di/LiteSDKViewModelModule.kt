package com.syrotra.litesdk.di

import androidx.appcompat.app.AppCompatActivity
import com.syrotra.common.di.CommonProvider
import com.syrotra.common.presentation.Commons
import dagger.Module
import dagger.Provides

@Module
class LiteSDKViewModelModule(private val activity: AppCompatActivity) {
    @Provides
    fun provideActivity() = activity

    @Provides
    fun provideCommonProvider(): CommonProvider = Commons.instance.commonComponent
}
