package com.syrotra.common.data.repo.authStorage

import android.content.SharedPreferences

class SharedPrefsAuthStorage(private val preferences: SharedPreferences) : AuthStorage {
    override var accessToken: String?
        get() = preferences.getString(ACCESS_TOKEN, null)
        set(value) = preferences.edit().putString(ACCESS_TOKEN, value).apply()

    private companion object {
        const val ACCESS_TOKEN = "auth_access_token"
    }
}
