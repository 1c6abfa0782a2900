package com.syrotra.common.di

import dagger.android.HasAndroidInjector

/** Where the lite SDK's Android injector is handed on to the screens. */
object SyrotraInjection {
    lateinit var injector: HasAndroidInjector
        private set

    fun init(injector: HasAndroidInjector) {
        this.injector = injector
    }
}
