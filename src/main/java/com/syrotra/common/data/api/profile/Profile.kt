package com.syrotra.common.data.api.profile

import com.syrotra.common.data.api.operationSettings.dto.KycLevel
import java.io.Serializable

data class Profile(val phone: String?, val name: String?, val email: String?, val completedKycLevelList: List<KycLevel>?) : Serializable
