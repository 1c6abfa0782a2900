package com.syrotra.common.domain.dto

import com.syrotra.common.data.repo.authStorage.AuthStorage

/** The user's tokens and PIN (kept in the storage) and whether this session passed the PIN. */
class SyrotraAuth private constructor(private val storage: AuthStorage) {

    companion object {
        fun getInstance(authStorage: AuthStorage) = SyrotraAuth(authStorage)
    }

    var isAuthenticated = false
        private set

    var accessToken: String?
        get() = storage.accessToken
        set(value) {
            storage.accessToken = value
        }

    fun saveAuthTokenNew(accessToken: String?, refreshToken: String?, expiresIn: Long) {
        storage.accessToken = accessToken
        storage.refreshToken = refreshToken
        storage.expiresIn = expiresIn
    }

    val loginValue: String? get() = storage.loginValue

    fun saveLoginValue(login: String) {
        storage.loginValue = login
    }

    fun clearAuthToken() = saveAuthTokenNew(null, null, 0)

    /** Forgets the user: tokens, login, PIN and the open session. */
    fun clear() {
        clearAuthToken()
        storage.loginValue = null
        storage.pinCode = null
        isAuthenticated = false
    }

    fun setAuthenticated() {
        isAuthenticated = true
    }

    fun savePinCode(pinCode: String) {
        storage.pinCode = pinCode
    }

    fun hasPinCode() = storage.pinCode != null

    fun isPinCodeValid(pinCode: String) = storage.pinCode == pinCode
}
