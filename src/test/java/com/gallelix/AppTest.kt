package com.gallelix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MethodCallsLogger
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDestination
import androidx.preference.PreferenceManager
import com.gallelix.screens.notifications.domain.dto.PushModel
import com.gallelix.screens.stories.data.db.StoriesDB
import com.gallelix.view.SyrotraLaunchActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.syrotra.App
import com.syrotra.App_LifecycleAdapter
import com.syrotra.TestBackend.backend
import com.syrotra.TestBackend.freshApp
import com.syrotra.TestBackend.launchApp
import com.syrotra.TestBackend.missingDestinations
import com.syrotra.TestBackend.navHost
import com.syrotra.TestBackend.waitUntil
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import okhttp3.ResponseBody
import com.syrotra.common.presentation.Commons
import com.syrotra.common.presentation.analytics.AnalyticEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import zendesk.chat.Chat
import zendesk.chat.ChatActivity

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private fun intent() = Intent(app, SyrotraLaunchActivity::class.java)
    private fun destination(activity: SyrotraLaunchActivity) = activity.navHost().navController.currentDestination!!.id

    @Test
    fun appStartPublishesShortcutsChannelAndTheAppObject() {
        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        val byId = shortcuts.associateBy { it.id }
        assertEquals(setOf("topup_mobile", "history", "chat_support"), byId.keys)
        assertEquals(listOf("Top up", "History", "Help"), listOf("topup_mobile", "history", "chat_support").map { byId[it]!!.shortLabel.toString() })
        assertEquals(listOf("TOPUP", "HISTORY", "SUPPORT_CHAT"), listOf("topup_mobile", "history", "chat_support").map { byId[it]!!.intent!!.getStringExtra("EXTRA_NOTIFICATION_DEEPLINK") })
        assertTrue(shortcuts.all { it.intent!!.action == Intent.ACTION_VIEW && it.intent!!.component!!.className == SyrotraLaunchActivity::class.java.name })
        assertNotNull(app.getSystemService(android.app.NotificationManager::class.java).getNotificationChannel("important"))
        assertEquals("2.6.53.19", Syrotra.versionName)
        assertNotNull(Syrotra.INSTANCE)

        val calls = mutableListOf<String>()
        val logger = object : MethodCallsLogger() {
            override fun approveCall(name: String, type: Int) = calls.add(name)
        }
        val adapter = App_LifecycleAdapter::class.java.getDeclaredConstructor(App::class.java).apply { isAccessible = true }.newInstance(app)
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, logger)
        adapter.callMethods(null, Lifecycle.Event.ON_STOP, false, logger)
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger)
        assertEquals(listOf("onAppForegrounded"), calls)
    }

    @Test
    fun launchShowsWelcomeOrEnterPinAndTheTabs() {
        val controller = launchApp()
        val activity = controller.get()
        assertEquals(R.id.welcomeFragment, destination(activity))
        assertNotNull(activity.notificationsInteractor)
        assertNotNull(activity.profileInteractor)
        assertTrue(Chat.isInitialized)
        val bottom = activity.findViewById<View>(R.id.bottomNavigation)
        activity.setBottomNavigationVisibility(NavDestination("fragment").apply { id = R.id.bottom_menu_profile_external_lib })
        assertEquals(View.VISIBLE, bottom.visibility)
        activity.setBottomNavigationVisibility(NavDestination("fragment").apply { id = R.id.welcomeFragment })
        assertEquals(View.GONE, bottom.visibility)
        activity.onNavigationItemSelected(RoboMenuItem(R.id.bottom_menu_profile_external_lib))
        assertTrue(missingDestinations().last().contains(Integer.toHexString(R.id.bottom_menu_profile)))
        activity.onNavigationItemSelected(RoboMenuItem(R.id.bottom_menu_dashboard_external_lib))
        assertTrue(missingDestinations().last().contains(Integer.toHexString(R.id.bottom_menu_dashboard)))
        controller.pause()

        Commons.instance.commonComponent.syrotraAuth().savePinCode("1111")
        assertEquals(R.id.enterPinFragment, destination(launchApp(intent()).get()))
    }

    @Test
    fun shortcutAndPushDeeplinks() {
        val chat = launchApp(intent().putExtra("EXTRA_NOTIFICATION_DEEPLINK", "SUPPORT_CHAT")).get()
        assertEquals(ChatActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)

        launchApp(intent().putExtra("EXTRA_NOTIFICATION_DEEPLINK", "TOPUP"))
        assertTrue(missingDestinations().any { it.contains(Integer.toHexString(R.id.topupMobileFragment)) })

        val events = freshApp().analyticsPresenter.events.map { it.params }.test()
        Robolectric.buildActivity(SyrotraLaunchActivity::class.java, intent().putExtra("EXTRA_MESSAGE_DATA", PushModel(mapOf("campaign" to "spring")))).setup()
        assertTrue(events.values().any { it["campaign"] == "spring" && it["screen_name"] == "push_notification" })
    }

    @Test
    fun referralParamsOfTheLaunchLinkReachSignUp() {
        var broadcasts = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcasts++
            }
        }, IntentFilter("action_referral_code_updated"))
        val activity = launchApp(intent().setData(Uri.parse("https://syrotra.app/invite?ReferralCode=ANNLEE7"))).get()
        assertEquals("ANNLEE7", PreferenceManager.getDefaultSharedPreferences(app).getString("shared_pref_refferal_code", null))
        assertEquals(1, broadcasts)
        activity.findViewById<View>(R.id.tvSignUp).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ANNLEE7", activity.findViewById<EditText>(R.id.etReferral).text.toString())
    }

    @Test
    fun pushTokenReachesTheBackendInFullAccessOnly() {
        val phone = "+37060000001"
        freshApp()
        Commons.instance.commonComponent.syrotraAuth().accessToken = backend.openSession(phone)
        backend.accounts[phone]!!.pushToken = null
        val activity = Robolectric.buildActivity(SyrotraLaunchActivity::class.java, intent()).setup().get()
        val token = FirebaseMessaging.getInstance().token.result
        waitUntil { backend.accounts[phone]!!.pushToken == token && Syrotra.component.sharedPreferences().getString("push_token", null) == token }

        backend.accounts[phone]!!.pushToken = null
        activity.notificationsInteractor.updatePushToken("", true, object : JICommonNetworkResponse<ResponseBody>() {
            override fun onResponseSuccess(response: ResponseBody) {}
        })
        waitUntil { backend.accounts[phone]!!.pushToken == token }

        Syrotra.INSTANCE!!.accessType = AccessType.LITE_SDK_ACCESS
        val requests = backend.requests.size
        activity.notificationsInteractor.updatePushToken("other", true, object : JICommonNetworkResponse<ResponseBody>() {
            override fun onResponseSuccess(response: ResponseBody) {}
        })
        Thread.sleep(100)
        assertEquals(requests, backend.requests.size)
    }

    @Test
    fun logoutClearsTheStoragesAndReturnsToWelcome() {
        val activity = launchApp().get()
        val auth = Commons.instance.commonComponent.syrotraAuth()
        auth.savePinCode("1234")
        auth.saveAuthTokenNew("access", "refresh", 60)
        val stores = listOf("quotes_storage", "prediction_storage", "how_it_works_prediction_storage").map { app.getSharedPreferences(it, 0) }
        stores.forEach { it.edit().putString("cached", "x").commit() }
        app.openOrCreateDatabase(StoriesDB.NAME, 0, null).close()
        activity.findViewById<View>(R.id.tvSignIn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.logout()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(stores.all { it.all.isEmpty() })
        assertFalse(app.getDatabasePath(StoriesDB.NAME).exists())
        assertNull(auth.accessToken)
        assertFalse(auth.hasPinCode())
        assertEquals(R.id.welcomeFragment, destination(activity))
        assertFalse(activity.navHost().navController.popBackStack())
    }
}
