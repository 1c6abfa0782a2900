/*
 * Sends the push token and its enabled flag through the notification repository, but only under
 * full access. For any other access type no request is made and neither callback runs.
 */
package com.gallelix.screens.notifications.interactors

import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.interactors.CommonInteractor
import com.syrotra.repositories.notifications.NotificationRepository
import com.gallelix.Syrotra
import javax.inject.Inject
import okhttp3.ResponseBody

class NotificationsInteractor @Inject constructor(
        private val repository: NotificationRepository
) : CommonInteractor() {

    fun updatePushToken(pushToken: String,
                        isEnabled: Boolean,
                        successCallback: JICommonNetworkResponse<ResponseBody>,
                        errorCallback: JICommonNetworkErrorResponse? = null,
    ) {
        // Syrotra.INSTANCE must be set before this call, because the non-null assertion throws
        // otherwise.
        if (Syrotra.INSTANCE!!.accessType() == AccessType.FULL_ACCESS) {
            var token = pushToken
            // An empty token is replaced by the token the repository stores, or by an empty string
            // if it has none.
            if (token.isEmpty()) token = repository.getPushToken() ?: ""
            sendRequestWithoutLoader(repository.updatePushToken(token, isEnabled), successCallback, errorCallback)
        }
    }

}
