package com.syrotra.common.screens.launchActivity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syrotra.common.R
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.presentation.Commons
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.activity.CommonActivity
import com.syrotra.common.presentation.activity.FragmentActivityCallbacks

/**
 * The activity that hosts the screens: it binds itself to the navigation manager, sets the entry
 * object's graph, asks for the PIN when one is stored, and opens the screen that the intent names
 * (a deeplink extra or the action).
 */
abstract class CommonSDKActivity : CommonActivity(), FragmentActivityCallbacks {

    open fun doInject() {}

    private val navController get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        doInject()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_sdk)
        val navigation = SyrotraCommon.INSTANCE!!.navigationManager
        navigation.activity = this
        navController.setGraph(SyrotraCommon.INSTANCE!!.navGraphId)
        navController.addOnDestinationChangedListener { _, destination, _ -> setBottomNavigationVisibility(destination) }
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnItemSelectedListener {
            onNavigationItemSelected(it)
            true
        }
        if (savedInstanceState == null) {
            navigation.onPushReceived(intent)
            if (Commons.instance.commonComponent.syrotraAuth().hasPinCode()) navigation.navigateToEnterPinCode()
            (intent.getStringExtra(EXTRA_NOTIFICATION_DEEPLINK) ?: intent.action)
                ?.let { name -> Screens.values().find { it.name == name } }
                ?.let { navigation.openDeeplink(it) }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionRepository.catchPermission(requestCode, permissions, grantResults)
    }

    open fun onNavigationItemSelected(menuItem: MenuItem) = navigationManager.navigateTo(menuItem.itemId)

    open fun setBottomNavigationVisibility(dest: NavDestination?) {
        findViewById<View>(R.id.bottomNavigation).visibility = View.GONE
    }

    /** Forgets the signed-in user's data. */
    open fun clearData() = Commons.instance.commonComponent.syrotraAuth().clear()

    override fun clearFragments() {
        navController.popBackStack(navController.graph.startDestination, false)
    }

    override fun finishApp() = finishAffinity()

    override fun logout() {
        clearData()
        SyrotraCommon.INSTANCE!!.navigationManager.run {
            navigateNext(true)
            navigateToWelcome()
        }
    }

    companion object {
        const val EXTRA_NOTIFICATION_DEEPLINK = "EXTRA_NOTIFICATION_DEEPLINK"
    }
}
