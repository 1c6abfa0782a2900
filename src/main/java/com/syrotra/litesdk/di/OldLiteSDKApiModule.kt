package com.syrotra.litesdk.di

import dagger.Module

/** The lite SDK's API bindings: it calls the backend through the common component's clients. */
@Module
class OldLiteSDKApiModule
