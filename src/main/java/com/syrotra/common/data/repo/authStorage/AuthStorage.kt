package com.syrotra.common.data.repo.authStorage

interface AuthStorage {
    var accessToken: String?
}
