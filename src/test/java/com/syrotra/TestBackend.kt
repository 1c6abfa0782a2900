package com.syrotra

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.gallelix.Syrotra
import com.gallelix.view.SyrotraLaunchActivity
import com.syrotra.backend.StubBackend
import com.syrotra.cards.SyrotraCards
import com.syrotra.common.data.api.ApiSyrotra
import com.syrotra.common.data.repo.PermissionRepository
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.domain.interactors.CommonWalletsInteractor
import com.syrotra.common.domain.interactors.ProfileInteractor
import com.syrotra.common.presentation.Commons
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.screens.launchActivity.CommonSDKActivity
import com.syrotra.litesdk.SyrotraLiteSDK
import com.syrotra.litesdk.screens.activity.SyrotraLiteSDKActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The stand-in backend, started once per test sandbox, with the app pointed at it; and test helpers. */
object TestBackend {
    val backend: StubBackend by lazy {
        StubBackend().start().also { System.setProperty(ApiSyrotra.SERVER_PROPERTY, it.url) }
    }

    /** Forgets the program's process-wide objects, as a new process would: each test has a new application. */
    fun freshProcess() {
        System.setProperty(ApiSyrotra.SERVER_PROPERTY, backend.url)
        for ((type, field) in listOf(Commons::class.java to "_INSTANCE", SyrotraCards::class.java to "_INSTANCE",
            SyrotraLiteSDK::class.java to "INSTANCE", SyrotraCommon::class.java to "INSTANCE", ProfileInteractor::class.java to "lastProfile",
            Syrotra::class.java to "INSTANCE", CommonWalletsInteractor::class.java to "lastWallets")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /** The app as App.onCreate builds it, in a fresh process, with the launch activity started by [intent]. */
    fun launchApp(intent: Intent = Intent(RuntimeEnvironment.getApplication(), SyrotraLaunchActivity::class.java)) =
        freshApp().let { Robolectric.buildActivity(SyrotraLaunchActivity::class.java, intent).setup() }

    fun freshApp(): Syrotra {
        freshProcess()
        return Syrotra.getInstance(RuntimeEnvironment.getApplication())
    }

    /** The common graph as the program builds it, signed in to the stand-in as [phone]. */
    fun signedIn(phone: String) = backend.let {
        freshProcess()
        Commons.init(RuntimeEnvironment.getApplication(), PermissionRepository())
        Commons.instance.commonComponent.also { c -> c.syrotraAuth().accessToken = it.openSession(phone) }
    }

    /** A host app opening a lite SDK screen: the activity it starts, created and resumed. */
    fun openLiteScreen(screen: Screens): SyrotraLiteSDKActivity {
        freshProcess()
        val app = RuntimeEnvironment.getApplication()
        SyrotraLiteSDK.getInstance(app).openScreen(app, screen, true)
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(SyrotraLiteSDKActivity::class.java, intent).setup().get()
    }

    fun CommonSDKActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    fun CommonSDKActivity.currentFragment(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper until [condition] holds, for answers that come from the backend. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("condition not met in time", condition())
    }

    /** The requests for destinations the graph lacks, as navigateSafe logged them. */
    fun missingDestinations() = ShadowLog.getLogsForTag("navigateSafe").map { it.msg }
}
