package com.syrotra.common.screens.launchActivity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.syrotra.common.R
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.activity.CommonActivity

/**
 * The activity that hosts the screens: it binds itself to the navigation manager, sets the entry
 * object's graph and opens the screen named by the intent's action.
 */
abstract class CommonSDKActivity : CommonActivity() {

    open fun doInject() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        doInject()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_sdk)
        SyrotraCommon.INSTANCE!!.navigationManager.activity = this
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.setGraph(SyrotraCommon.INSTANCE!!.navGraphId)
        if (savedInstanceState == null) {
            intent.action?.let { action -> Screens.values().find { it.name == action } }
                ?.let { navigationManager.openDeeplink(it) }
        }
    }
}
