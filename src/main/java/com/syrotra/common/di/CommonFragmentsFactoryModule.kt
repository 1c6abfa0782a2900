package com.syrotra.common.di

import dagger.Module

@Module
abstract class CommonFragmentsFactoryModule
