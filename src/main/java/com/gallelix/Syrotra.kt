package com.gallelix

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gallelix.common.zendesk.ZendeskAdapter
import com.gallelix.di.DaggerSyrotraActivityComponent
import com.gallelix.di.DaggerSyrotraComponent
import com.gallelix.di.DaggerSyrotraFragmentComponent
import com.gallelix.di.SyrotraActivityComponent
import com.gallelix.di.SyrotraComponent
import com.gallelix.di.SyrotraFragmentComponent
import com.gallelix.di.SyrotraModule
import com.gallelix.screens.common.presentation.analytics.implementation.amplitude.AmplitudeAdapter
import com.gallelix.screens.common.presentation.navigation.NavigationManager
import com.gallelix.view.SyrotraLaunchActivity
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.Property
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.domain.dtotype.IBuildConfig
import com.syrotra.common.presentation.analytics.AnalyticsType
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.litesdk.SDK
import com.syrotra.litesdk.di.DaggerLiteSDKViewModelComponent
import com.syrotra.litesdk.di.LiteSDKViewModelComponent
import com.syrotra.litesdk.di.LiteSDKViewModelModule
import javax.inject.Inject

/** The app's entry object (FULL_ACCESS): its components, navigation and build switches. */
class Syrotra(context: Context) : SyrotraCommon(context) {

    companion object {
        private const val ACCESS_TYPE = "FULL_ACCESS"
        lateinit var appContext: Context
        lateinit var versionName: String
        lateinit var component: SyrotraComponent
        val properties: MutableSet<Property> = mutableSetOf(Property.ALLOW_SELECT_SERVER)

        @Volatile
        var INSTANCE: Syrotra? = null

        fun getInstance(context: Context) =
            INSTANCE ?: synchronized(this) { INSTANCE ?: Syrotra(context).also { INSTANCE = it } }
    }

    @Inject
    lateinit var appNavigationManager: NavigationManager

    @Inject
    lateinit var appZendeskAdapter: ZendeskAdapter

    @Inject
    lateinit var amplitudeAdapter: AmplitudeAdapter

    override val buildConfig: IBuildConfig = object : IBuildConfig {
        override fun accessType() = AccessType.getAccessType(ACCESS_TYPE)

        override fun showBottomMenu() = true
    }

    override val zendeskAdapter get() = appZendeskAdapter

    init {
        appContext = context.applicationContext
        component = DaggerSyrotraComponent.builder().syrotraModule(SyrotraModule(appContext)).build()
        accessType = buildConfig.accessType()
        navGraphId = R.navigation.syrotra_nav_graph
        SyrotraCommon.component = component
        SyrotraCommon.INSTANCE = this
        SDK.init(appContext, buildConfig, component.permissionRepository)
        component.inject(this)
        setNavigationManager(appNavigationManager)
        amplitudeAdapter.initAgent(appContext as Application)
        analyticsPresenter.events.filter { it.type == AnalyticsType.AMPLITUDE || it.type == AnalyticsType.AMPLITUDE_AND_VERO }
            .subscribe { event -> amplitudeAdapter.handleEvent(event.event, HashMap(event.params.mapValues { "${it.value}" })) }
    }

    override fun openScreen(context: Context, screen: Screens?, showBackButton: Boolean) {
        context.startActivity(Intent(context, SyrotraLaunchActivity::class.java).setAction(screen?.name))
    }

    override fun activityComponent(activity: AppCompatActivity): SyrotraActivityComponent =
        DaggerSyrotraActivityComponent.builder().activity(activity).syrotraComponent(component).build()

    override fun fragmentComponent(activity: Activity, fragment: Fragment): SyrotraFragmentComponent =
        DaggerSyrotraFragmentComponent.builder().fragment(fragment).syrotraComponent(component).build()

    override fun viewModelComponent(activity: AppCompatActivity): LiteSDKViewModelComponent =
        DaggerLiteSDKViewModelComponent.builder().liteSDKViewModelModule(LiteSDKViewModelModule(activity))
            .syrotraLiteSDKComponent(component).build()
}
