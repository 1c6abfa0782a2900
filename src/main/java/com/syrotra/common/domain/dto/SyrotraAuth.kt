package com.syrotra.common.domain.dto

import com.syrotra.common.data.repo.authStorage.AuthStorage

class SyrotraAuth private constructor(private val storage: AuthStorage) {

    companion object {
        fun getInstance(authStorage: AuthStorage) = SyrotraAuth(authStorage)
    }

    var accessToken: String?
        get() = storage.accessToken
        set(value) {
            storage.accessToken = value
        }
}
