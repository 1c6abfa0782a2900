package com.syrotra.common.data.api

import android.provider.Settings
import com.syrotra.common.presentation.SyrotraCommon

/** This device's id (Android's id for the app and user). */
object DeviceId {
    fun get(): String = Settings.Secure.getString(SyrotraCommon.appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
