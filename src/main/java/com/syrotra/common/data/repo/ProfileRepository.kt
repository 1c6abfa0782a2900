package com.syrotra.common.data.repo

import com.syrotra.common.data.api.profile.ProfileApiInterfaces
import javax.inject.Inject

class ProfileRepository @Inject constructor(private val api: ProfileApiInterfaces) : CommonRepository() {
    fun getProfile() = api.getProfile()
}
