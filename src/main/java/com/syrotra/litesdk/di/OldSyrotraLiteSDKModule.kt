package com.syrotra.litesdk.di

import android.content.Context

import com.syrotra.common.di.OldSyrotraCommonModule

import dagger.Module

/**
 * Declares no bindings of its own; everything comes from OldSyrotraCommonModule, which is built
 * with the same context.
 */
@Module
class OldSyrotraLiteSDKModule constructor(context: Context) : OldSyrotraCommonModule(context) {

}
