package com.syrotra.litesdk.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Module
import dagger.Provides

@Module
class LiteSDKViewModelModule(private val activity: AppCompatActivity) {
    @Provides
    fun provideActivity() = activity
}
