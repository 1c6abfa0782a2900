/*
 * Builds and holds one shared SDK object whose dependency graph joins the Commons and SyrotraCards
 * components. The only way to create it is init. init sets up those two modules, builds a new
 * component from their components, and injects the new object so its Android injector is filled.
 * For lite access it also registers the object with ViewModelHelper and SyrotraInjection, and
 * Android classes then get injected through androidInjector.
 */
package com.syrotra.litesdk

import android.content.Context

import androidx.annotation.Keep

import com.syrotra.cards.SyrotraCards
import com.syrotra.common.data.repo.PermissionRepository
import com.syrotra.common.di.SyrotraInjection
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dtotype.IBuildConfig
import com.syrotra.common.presentation.Commons
import com.syrotra.common.presentation.viewModel.ViewModelHelper

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

@Keep
class SDK private constructor() : HasAndroidInjector {

    /**
     * Filled only by sdkComponent.inject in init; reading it earlier throws, since it is lateinit.
     */
    @Inject
    internal lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    lateinit var sdkComponent: SDKComponent
        private set

    companion object {
        /**
         * Holds the object from the latest init call; reading it before any init throws.
         */
        lateinit var sdk: SDK
            private set

        /**
         * Commons must be initialised before SyrotraCards, which takes its component. Both must
         * come before the SDK component, which depends on both. Each call replaces sdk.
         */
        fun init(
            appContext: Context,
            buildConfig: IBuildConfig,
            permissionRepository: PermissionRepository
        ) {
            Commons.init(appContext, permissionRepository)
            val commonComponent = Commons.instance.commonComponent
            SyrotraCards.init(commonComponent)
            val cardsComponent = SyrotraCards.getInstance().component
            sdk = SDK()
            sdk.sdkComponent = DaggerSDKComponent.builder()
                .cardsProvider(cardsComponent)
                .commonProvider(commonComponent)
                .build()
            // Must follow the assignment above, because the injection reads from sdkComponent.
            sdk.sdkComponent.inject(sdk)
            // ViewModelHelper and SyrotraInjection are wired only for lite access.
            if (buildConfig.accessType() == AccessType.LITE_SDK_ACCESS) {
                ViewModelHelper.init(sdk.sdkComponent)
                SyrotraInjection.init(sdk)
            }
        }
    }

    /**
     * Returns the injector that init filled, so calling this before init throws.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }
}
