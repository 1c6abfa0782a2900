/*
 * Base activity that takes its analytics presenter, navigation manager, permission repository and
 * support adapter from the shared SyrotraCommon instance while it is being constructed, then
 * injects itself through the activity component in onCreate. The permission repository is tied to
 * the activity's lifetime: it is bound at the end of onCreate and unbound in onDestroy, so
 * subclasses see it bound between those two calls. Analytics events go straight to the shared
 * presenter.
 */
package com.syrotra.common.presentation.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.syrotra.common.data.repo.PermissionRepository
import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.CommonRequestCallback
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.analytics.AnalyticsPresenter
import com.syrotra.common.presentation.navigation.INavigationManager
import com.syrotra.common.presentation.zendesk.ZendeskAdapterMock

@SuppressLint("Registered")
abstract class CommonActivity : DaggerActivity(), CommonRequestCallback {

    var analyticsPresenter: AnalyticsPresenter
    var zendeskAdapter: ZendeskAdapterMock
    var navigationManager: INavigationManager
    var permissionRepository: PermissionRepository
    override fun onNetworkResumed() {
        TODO("Not yet implemented")
    }

    override fun onNetworkSuspended() {
        TODO("Not yet implemented")
    }

    init {
        // These fields are filled during construction, before onCreate and before injection, from
        // the shared SyrotraCommon instance.
        analyticsPresenter = SyrotraCommon.getInstance(this).analyticsPresenter
        zendeskAdapter = SyrotraCommon.getInstance(this).zendeskAdapter
        navigationManager = SyrotraCommon.getInstance(this).navigationManager
        permissionRepository = SyrotraCommon.getInstance(this).permissionRepository
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before bindActivity, so the binding uses
        // whatever permissionRepository holds once injection has finished.
        activityComponent().inject(this)
        permissionRepository.bindActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding after super.onDestroy pairs with the bind in onCreate; a subclass that
        // overrides either method should keep both calls.
        permissionRepository.unbindActivity(this)
    }

    override fun showError(error: String?) {
        TODO("Not yet implemented")
    }

    override fun showError(error: ApiError) {
        TODO("Not yet implemented")
    }

    override fun showError(messageResId: Int) {
        TODO("Not yet implemented")
    }

    override fun showLoader() {
        TODO("Not yet implemented")
    }

    override fun hideLoader() {
        TODO("Not yet implemented")
    }

    /**
     * Takes two back steps by calling onBackPressed twice in a row; it is open so subclasses can
     * change this.
     */
    open fun onBackPressedTwice() {
        onBackPressed()
        onBackPressed()
    }

    /**
     * Forwards the event unchanged to the shared presenter, with no filtering here.
     */
    fun handleAnalytics(event: AnalyticsEventHandlerDto) {
        analyticsPresenter.sendEvent(event)
    }
}
