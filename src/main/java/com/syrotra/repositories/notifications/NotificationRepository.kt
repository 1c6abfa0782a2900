package com.syrotra.repositories.notifications

import android.content.SharedPreferences
import com.syrotra.common.data.api.profile.ProfileApiInterfaces
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody

/** The device's push token: the one sent last is kept. */
class NotificationRepository @Inject constructor(
    private val api: ProfileApiInterfaces,
    private val preferences: SharedPreferences
) {
    fun getPushToken(): String? = preferences.getString(PUSH_TOKEN, null)

    fun updatePushToken(token: String, isEnabled: Boolean): Observable<ResponseBody> =
        api.updatePushToken(mapOf("token" to token, "enabled" to isEnabled))
            .doOnNext { preferences.edit().putString(PUSH_TOKEN, token).apply() }

    private companion object {
        const val PUSH_TOKEN = "push_token"
    }
}
