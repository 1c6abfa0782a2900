package com.syrotra.litesdk

import android.app.Activity
import android.content.Intent
import android.view.View
import com.syrotra.TestBackend
import com.syrotra.TestBackend.navHost
import com.syrotra.cards.SyrotraCards
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.presentation.Commons
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.viewModel.ViewModelHelper
import com.syrotra.litesdk.screens.activity.SyrotraLiteSDKActivity
import com.syrotra.litesdk.screens.common.presentation.navigation.NavigationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyrotraLiteSDKTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestBackend.freshProcess()

    @Test
    fun getInstanceBuildsTheLiteSdkOnce() {
        val sdk = SyrotraLiteSDK.getInstance(app)
        assertSame(sdk, SyrotraLiteSDK.getInstance(app))
        assertSame(sdk, SyrotraCommon.INSTANCE)
        assertSame(SyrotraLiteSDK.component, SyrotraCommon.component)
        assertTrue(sdk.navigationManager is NavigationManager)
        assertSame(sdk.liteNavigationManager, sdk.navigationManager)
        assertEquals(R.navigation.syrotra_lite_sdk_nav_graph, sdk.navGraphId)
        assertEquals(AccessType.LITE_SDK_ACCESS, sdk.accessType())
        assertEquals(AccessType.LITE_SDK_ACCESS, sdk.buildConfig.accessType())
        assertSame(SyrotraLiteSDK.component.permissionRepository, Commons.instance.commonComponent.getPermissionRepository())
        assertNotNull(SyrotraCards.getInstance().component)
        assertNotNull(SDK.sdk.androidInjector())
        assertSame(SDK.sdk.sdkComponent, ViewModelHelper.component)
    }

    @Test
    fun openScreenStartsTheLiteActivity() {
        val sdk = SyrotraLiteSDK.getInstance(app)
        sdk.openScreen(app, Screens.AUTHORIZATION, true)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SyrotraLiteSDKActivity::class.java.name, intent.component!!.className)
        assertEquals("AUTHORIZATION", intent.action)
        assertTrue(intent.getBooleanExtra("ext_show_back_button", false))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
        val screen = Robolectric.buildActivity(SyrotraLiteSDKActivity::class.java, intent).setup().get()
        screen.navHost().navController.navigate(R.id.signUpFragment)
        screen.findViewById<View>(R.id.btnBack).apply { assertTrue(isShown) }.performClick()
        assertEquals(R.id.signInFragment, screen.navHost().navController.currentDestination!!.id)

        sdk.accessType = AccessType.FULL_ACCESS
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        sdk.openScreen(activity, null, false)
        val second = shadowOf(activity).nextStartedActivity
        assertNull(second.action)
        assertFalse(second.getBooleanExtra("ext_show_back_button", true))
        assertEquals(0, second.flags)
        assertFalse(Robolectric.buildActivity(SyrotraLiteSDKActivity::class.java, second).setup().get().findViewById<View>(R.id.btnBack).isShown)
    }
}
