/*
 * Holds one process-wide Commons built from a Dagger-created CommonComponent; init must run before
 * instance is read.
 */
package com.syrotra.common.presentation

import android.app.Application
import android.content.Context
import com.syrotra.common.data.repo.PermissionRepository
import com.syrotra.common.di.CommonComponent
import com.syrotra.common.di.DaggerCommonComponent

class Commons(val commonComponent: CommonComponent) {

    companion object {

        private lateinit var _INSTANCE: Commons
        /**
         * Reading this before init throws UninitializedPropertyAccessException, because _INSTANCE
         * is lateinit.
         */
        val instance get() = _INSTANCE

        @Synchronized
        fun init(appContext: Context, permissionRepository: PermissionRepository) {
            // Repeat calls return early, so the arguments of the first call are the ones kept.
            if (::_INSTANCE.isInitialized) return

            val component = DaggerCommonComponent.factory().create(appContext.applicationContext, (appContext.applicationContext as Application), permissionRepository)
            _INSTANCE = Commons(component)
        }
    }
}
