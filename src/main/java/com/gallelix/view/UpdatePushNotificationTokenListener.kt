package com.gallelix.view

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import okhttp3.ResponseBody

/** Sends the push token that Firebase Messaging gave to the backend (the stored one when none came). */
class UpdatePushNotificationTokenListener(private val activity: SyrotraLaunchActivity) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        val token = if (task.isSuccessful) task.result ?: "" else ""
        activity.notificationsInteractor.updatePushToken(token, true, object : JICommonNetworkResponse<ResponseBody>() {
            override fun onResponseSuccess(response: ResponseBody) {
                Log.i("PushToken", "push token sent")
            }
        })
    }
}
