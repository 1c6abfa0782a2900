/*
 * Launch activity built on CommonSDKActivity. On create it makes Play Services available and
 * initialises the base class's support adapter; for full-access users it also refreshes the push
 * token. On start, full-access users open a Branch session: the referral code it returns is saved
 * to the default shared preferences and announced with a local broadcast. The activity routes two
 * bottom menu items to the navigation manager and shows the bottom bar only when the build config
 * allows it and the destination is listed. clearData wipes stories, quotes and prediction data
 * before the base class clears its own.
 */
package com.gallelix.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDestination
import androidx.preference.PreferenceManager
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.interactors.ProfileInteractor
import com.syrotra.common.screens.launchActivity.CommonSDKActivity
import com.syrotra.common.utils.ViewUtils
import com.gallelix.Syrotra
import com.gallelix.R
import com.gallelix.screens.notifications.interactors.NotificationsInteractor
import com.gallelix.screens.predictions.list.data.PredictionStorage
import com.gallelix.screens.predictions.list.presentation.howItWorks.HowItsWorksPredictionStorage
import com.gallelix.screens.quotes.list.data.QuotesStorage
import com.gallelix.screens.stories.data.db.StoriesDB
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import io.branch.referral.Branch
import io.branch.referral.BranchError
import javax.inject.Inject
import org.json.JSONObject

class SyrotraLaunchActivity : CommonSDKActivity() {

    @Inject
    lateinit var predictionStorage: PredictionStorage

    @Inject
    lateinit var quotesStorage: QuotesStorage

    @Inject
    lateinit var predictionHowItsWorksStorage: HowItsWorksPredictionStorage

    @Inject
    lateinit var notificationsInteractor: NotificationsInteractor

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    override fun doInject() {
        Syrotra.getInstance(this).activityComponent(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Points the static reference at the newest created activity; reading it before the first
        // onCreate throws, because it is lateinit.
        instance = this

        makePlayServicesAvailable()

        zendeskAdapter.init(this)
        // Only full-access users get their push token sent; other access types skip it here and in
        // onStart.
        if (Syrotra.getInstance(this).accessType() == AccessType.FULL_ACCESS) {
            updatePushNotificationToken()
        }
    }

    private fun updatePushNotificationToken() {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        // The token arrives asynchronously, and the listener receives the completed task whether
        // it succeeded or failed.
        firebaseMessaging.token
                .addOnCompleteListener(UpdatePushNotificationTokenListener(this))
    }

    override fun onStart() {
        super.onStart()
        // The !! throws NullPointerException if the app singleton has not been set by the time the
        // activity starts.
        Syrotra.INSTANCE!!.apply {
            // The session is opened with the launching intent's data URI, which may be null for a
            // normal launch.
            if (accessType() == AccessType.FULL_ACCESS) {
                // init branch
                Branch.getInstance().initSession(object : Branch.BranchReferralInitListener {
                    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                        if (error == null) {
                            Log.e("BRANCH SDK", referringParams.toString())
                            // optString returns an empty string when the key is missing; if
                            // referringParams is null, a null value is written, which the
                            // preferences editor treats as removing the key.
                            PreferenceManager.getDefaultSharedPreferences(Syrotra.appContext)
                                    .edit()
                                    .putString(
                                            "shared_pref_refferal_code",
                                            referringParams?.optString("ReferralCode")
                                    ).apply()
                            // Local broadcast with this action tells in-process receivers to
                            // reread the stored referral code.
                            val intent = Intent()
                            intent.action = "action_referral_code_updated"
                            LocalBroadcastManager.getInstance(this@SyrotraLaunchActivity)
                                    .sendBroadcast(intent)
                        } else {
                            Log.e("BRANCH SDK", error.message)
                        }
                    }
                }, intent?.data, this@SyrotraLaunchActivity)
            }
        }
    }

    override fun onNavigationItemSelected(menuItem: MenuItem) {
        super.onNavigationItemSelected(menuItem)
        // Ids not listed here are handled only by the base implementation called above.
        when (menuItem.itemId) {

            R.id.bottom_menu_dashboard_external_lib -> {
                navigationManager.navigateToDashboard()
            }
            R.id.bottom_menu_profile_external_lib -> {
                navigationManager.navigateToProfile()
            }
        }
    }

    override fun setBottomNavigationVisibility(dest: NavDestination?) {
        when {
            // The build-config flag wins over the destination: when it is off, the bar stays
            // hidden everywhere.
            !Syrotra.INSTANCE!!.buildConfig.showBottomMenu() -> {
                findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = View.GONE
            }
            // A null destination makes every comparison false, so it falls to the else branch and
            // hides the bar.
            dest?.id == R.id.bottom_menu_dashboard || dest?.id == R.id.bottom_menu_card
                    || dest?.id == R.id.bottom_menu_history || dest?.id == R.id.bottom_menu_profile
                    || dest?.id == R.id.marketFragment || dest?.id == R.id.bottom_menu_profile_external_lib
                    || dest?.id == R.id.bottom_menu_dashboard_external_lib -> {
                findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = View.VISIBLE
            }
            else -> {
                findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = View.GONE
            }
        }
    }


    override fun onPause() {
        super.onPause()
        ViewUtils.closeKeyboard(this, null)
    }

    private fun makePlayServicesAvailable() {
        val googleAPI = GoogleApiAvailability.getInstance()
        // The returned task is not awaited, so onCreate continues whether or not Play Services
        // becomes available.
        googleAPI.makeGooglePlayServicesAvailable(this)
    }

    /**
     * Feature storage is cleared first and the base clearData runs last.
     */
    override fun clearData() {
        // Clear stories data
        StoriesDB.destroyDataBase()
        // Clear quotes data
        quotesStorage.reset()
        // Clear predictions data
        predictionHowItsWorksStorage.clear()
        predictionStorage.clear()

        super.clearData()
    }

    companion object {
        lateinit var instance: SyrotraLaunchActivity
    }
}
