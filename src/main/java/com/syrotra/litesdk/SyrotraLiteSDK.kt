/*
 * Lite variant of the shared SyrotraCommon entry point. Its constructor builds the root Dagger
 * component and injects the navigation manager. It then sets the navigation graph and access type,
 * stores itself and the component in SyrotraCommon's statics, and hands off to SDK.init.
 * getInstance creates one shared object lazily. openScreen starts SyrotraLiteSDKActivity with the
 * screen name as the intent action. The activity, fragment and view-model factory methods each
 * build a child graph that hangs from the root component.
 */
package com.syrotra.litesdk

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.litesdk.di.SyrotraLiteSDKComponent
import com.syrotra.litesdk.di.DaggerSyrotraLiteSDKComponent
import com.syrotra.litesdk.di.DaggerLiteSDKActivityComponent
import com.syrotra.litesdk.di.DaggerLiteSDKFragmentComponent
import com.syrotra.litesdk.di.DaggerLiteSDKViewModelComponent
import com.syrotra.litesdk.di.LiteSDKActivityComponent
import com.syrotra.litesdk.di.LiteSDKActivityModule
import com.syrotra.litesdk.di.LiteSDKFragmentComponent
import com.syrotra.litesdk.di.LiteSDKFragmentModule
import com.syrotra.litesdk.di.LiteSDKViewModelComponent
import com.syrotra.litesdk.di.LiteSDKViewModelModule
import com.syrotra.litesdk.di.OldSyrotraLiteSDKModule
import com.syrotra.litesdk.di.OldLiteSDKApiModule
import com.syrotra.litesdk.screens.activity.SyrotraLiteSDKActivity
import com.syrotra.litesdk.screens.common.presentation.navigation.NavigationManager

import javax.inject.Inject

/**
 * Lite SDK entry point. Constructing it also publishes it as SyrotraCommon.INSTANCE and
 * initialises SDK.
 */
class SyrotraLiteSDK(context: Context) : SyrotraCommon(context) {

    companion object {
        /**
         * Set again by every construction, so these hold the values of the latest object built.
         */
        lateinit var appContext: Context
        lateinit var component: SyrotraLiteSDKComponent
        fun getString(@StringRes resId: Int): String =
            SyrotraCommon.getString(resId)

        @Volatile
        var INSTANCE: SyrotraLiteSDK? = null

        /**
         * The outer read skips the lock once INSTANCE is set. The second read, under the lock,
         * stops two threads that both saw null from each building an object.
         */
        fun getInstance(context: Context) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: SyrotraLiteSDK(context)
                    .also { INSTANCE = it }
            }
    }

    @Inject
    lateinit var liteNavigationManager: NavigationManager

    init {
        appContext = context
        component = buildComponent(context)
        // Must come before setNavigationManager, because liteNavigationManager is lateinit and
        // reading it unset throws.
        component.inject(this)
        setNavigationManager(liteNavigationManager)
        navGraphId = R.navigation.syrotra_lite_sdk_nav_graph
        accessType = AccessType.getAccessType("LITE_SDK_ACCESS")
        SyrotraCommon.component = component
        SyrotraCommon.INSTANCE = this
        // Passes this component's permission repository, so the Commons setup inside SDK.init uses
        // the same one.
        SDK.init(appContext, buildConfig, component.permissionRepository)
    }

    override fun openScreen(context: Context, screen: Screens?, showBackButton: Boolean) {
        val intent = Intent(context, SyrotraLiteSDKActivity::class.java)
        // A null screen leaves the action null.
        intent.action = screen?.name
        intent.putExtra("ext_show_back_button", showBackButton)
        if (accessType() == AccessType.LITE_SDK_ACCESS) {
            // Starting an activity from a context that is not an activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK. Assigning flags here replaces any flags
            // already on the intent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    private fun buildComponent(context: Context) =
        DaggerSyrotraLiteSDKComponent
            .builder()
            .syrotraLiteSDKModule(OldSyrotraLiteSDKModule(context))
            .syrotraLiteSDKApiModule(OldLiteSDKApiModule())
            .build()

    /**
     * Casts the activity to AppCompatActivity, so a plain Activity throws ClassCastException here.
     * Each call builds a new activity component instead of reusing an existing one.
     */
    override fun fragmentComponent(
        activity: Activity,
        fragment: Fragment
    ): LiteSDKFragmentComponent =
        DaggerLiteSDKFragmentComponent.builder()
            .liteSDKFragmentModule(LiteSDKFragmentModule(fragment))
            .liteSDKActivityComponent(activityComponent(activity as AppCompatActivity))
            .build()

    override fun activityComponent(activity: AppCompatActivity): LiteSDKActivityComponent =
        DaggerLiteSDKActivityComponent.builder()
            .liteSDKActivityModule(LiteSDKActivityModule(activity))
            .syrotraLiteSDKComponent(component)
            .build()

    /**
     * Like activityComponent, each call returns a new graph whose parent is the root component.
     */
    override fun viewModelComponent(activity: AppCompatActivity): LiteSDKViewModelComponent =
        DaggerLiteSDKViewModelComponent.builder()
            .liteSDKViewModelModule(LiteSDKViewModelModule(activity))
            .syrotraLiteSDKComponent(component)
            .build()
}
