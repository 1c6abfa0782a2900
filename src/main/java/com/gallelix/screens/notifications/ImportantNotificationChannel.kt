package com.gallelix.screens.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.gallelix.R

/** Creates the channel of the notifications the user must not miss (Android 8 and later). */
class ImportantNotificationChannel(context: Context) {
    companion object {
        const val ID = "important"
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(ID, context.getString(R.string.notification_channel_important), NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }
}
