package com.syrotra.common.data.repo.authStorage

import android.content.SharedPreferences

class SharedPrefsAuthStorage(private val preferences: SharedPreferences) : AuthStorage {
    override var accessToken: String?
        get() = preferences.getString(ACCESS_TOKEN, null)
        set(value) = preferences.edit().putString(ACCESS_TOKEN, value).apply()

    override var refreshToken: String?
        get() = preferences.getString(REFRESH_TOKEN, null)
        set(value) = preferences.edit().putString(REFRESH_TOKEN, value).apply()

    override var expiresIn: Long
        get() = preferences.getLong(EXPIRES_IN, 0)
        set(value) = preferences.edit().putLong(EXPIRES_IN, value).apply()

    override var pinCode: String?
        get() = preferences.getString(PIN_CODE, null)
        set(value) = preferences.edit().putString(PIN_CODE, value).apply()

    override var loginValue: String?
        get() = preferences.getString(LOGIN_VALUE, null)
        set(value) = preferences.edit().putString(LOGIN_VALUE, value).apply()

    private companion object {
        const val ACCESS_TOKEN = "auth_access_token"
        const val REFRESH_TOKEN = "auth_refresh_token"
        const val EXPIRES_IN = "auth_expires_in"
        const val PIN_CODE = "auth_pin_code"
        const val LOGIN_VALUE = "auth_login_value"
    }
}
