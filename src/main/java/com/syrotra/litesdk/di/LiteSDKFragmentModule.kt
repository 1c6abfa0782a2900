package com.syrotra.litesdk.di

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
class LiteSDKFragmentModule(private val fragment: Fragment) {
    @Provides
    fun provideFragment() = fragment
}
