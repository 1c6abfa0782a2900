// Stand-in for Firebase Cloud Messaging, whose push service lives in its maker's cloud and cannot be
// reached from here: it gives this installation a push token through the real Task API.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    companion object {
        private val messaging by lazy { FirebaseMessaging() }

        fun getInstance() = messaging
    }

    private val pushToken = UUID.randomUUID().toString()

    val token: Task<String> get() = Tasks.forResult(pushToken)
}
