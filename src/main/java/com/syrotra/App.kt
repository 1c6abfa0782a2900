/*
 * Sets up process-wide services when the application process starts, in the order fixed by
 * onCreate. It registers itself as an observer of the process lifecycle, initialises Firebase and
 * Branch, publishes launcher shortcuts, creates a notification channel and finally obtains the
 * Syrotra instance. All the shortcuts come from one helper, which builds an intent for
 * SyrotraLaunchActivity carrying the name of the target screen. The shortcut code runs only on
 * Android 7.1 and later.
 */
package com.syrotra

import android.annotation.TargetApi
import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.gallelix.Syrotra
import com.gallelix.screens.common.domain.dto.SyrotraScreens
import com.gallelix.screens.notifications.ImportantNotificationChannel
import com.gallelix.view.SyrotraLaunchActivity
import com.google.firebase.FirebaseApp
import io.branch.referral.Branch

/** Lifecycle observer */
class App : Application(), LifecycleObserver {

    companion object {}

    /**
     * Order matters: the lifecycle observer is registered before anything else, and the Syrotra
     * instance is obtained last, after every other service is initialised.
     */
    override fun onCreate() {
        super.onCreate()

        initLifecycleObserver()
        initFirebase()
        initDebug()
        initShortcutManager()
        initNotificationChannels()
        initBranchIO()

        // Inside run the receiver is Syrotra, so this@App is needed to pass the Application.
        // versionName is assigned before getInstance is called.
        Syrotra.run {
            versionName = "2.6.53.19"
            getInstance(this@App)
        }
    }

    private fun initBranchIO() {
        Branch.getAutoInstance(this)
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    private fun initLifecycleObserver() {
        // After this call, annotated methods of this class receive events from the lifecycle of
        // the whole process rather than of a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Dispatched through the observer registered in initLifecycleObserver each time the process
     * lifecycle reaches STARTED, that is, when the app comes to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
    }

    private fun initDebug() {
    }

    private fun initShortcutManager() {
        // ShortcutManager exists only from API 25, so this check guards every call into the
        // TargetApi-annotated builders below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // The !! throws NullPointerException if the system returns no ShortcutManager.
            val shortcutManager = getSystemService(ShortcutManager::class.java)!!
            if (shortcutManager.dynamicShortcuts.isEmpty()) {
                // addDynamicShortcuts updates any mutable shortcut whose ID is already published,
                // so the fixed IDs below refresh the same three entries on each start.
                shortcutManager.addDynamicShortcuts(listOf(createTopUpMobileShortcut(),
                                                           createHistoryShortcut(),
                                                           createChatShortcut()))
            } else {
                shortcutManager.addDynamicShortcuts(listOf(createTopUpMobileShortcut(),
                                                           createHistoryShortcut(),
                                                           createChatShortcut()))
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun createTopUpMobileShortcut() =
        createRuntimeShortcut(SyrotraScreens.TOPUP, "topup_mobile", R.string.shortcut_short_topup_mobile, R.string.shortcut_long_topup_mobile, R.mipmap.ic_shortcut_topup)

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun createHistoryShortcut() =
        createRuntimeShortcut(SyrotraScreens.HISTORY, "history", R.string.tab_history, R.string.shortcut_long_history, R.mipmap.ic_shortcut_history)

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun createChatShortcut() =
        createRuntimeShortcut(SyrotraScreens.SUPPORT_CHAT, "chat_support", R.string.shortcut_short_help, R.string.shortcut_long_help, R.mipmap.ic_shortcut_help)

    /**
     * Labels are resolved through getString when the shortcut is built, so they follow the locale
     * in effect at process start until the next republish.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun createRuntimeShortcut(startingPage: SyrotraScreens, id: String, @StringRes shortLabelRes: Int, @StringRes longLabelRes: Int, @DrawableRes iconRes: Int): ShortcutInfo {
        val context = this
        val intent = Intent(context, SyrotraLaunchActivity::class.java).apply {
            // ShortcutInfo.Builder.setIntent rejects an intent without an action, so setting
            // ACTION_VIEW is required.
            action = Intent.ACTION_VIEW
            // The extra carries the enum constant's name, so renaming a SyrotraScreens constant
            // changes the value that reaches the launch activity.
            putExtra("EXTRA_NOTIFICATION_DEEPLINK", startingPage.name)
        }
        // The id is the stable key the launcher uses to identify this shortcut across republishes.
        return ShortcutInfo.Builder(context, id)
            .setShortLabel(getString(shortLabelRes))
            .setLongLabel(getString(longLabelRes))
            .setIcon(Icon.createWithResource(context, iconRes))
            .setIntent(intent)
            .build()
    }


    private fun initNotificationChannels() {
        ImportantNotificationChannel(this)
    }

}
