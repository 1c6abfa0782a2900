package com.syrotra.common.data.repo.authStorage

interface AuthStorage {
    var accessToken: String?
    var refreshToken: String?
    var expiresIn: Long
    var pinCode: String?
    var loginValue: String?
}
