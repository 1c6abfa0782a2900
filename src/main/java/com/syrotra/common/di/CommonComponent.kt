/*
 * Dagger singleton component that joins the common modules and exposes CommonProvider's bindings.
 * Its factory takes the context, the application and a PermissionRepository built outside the
 * graph, so each injection of PermissionRepository receives the instance the caller passed in.
 */
package com.syrotra.common.di

import android.app.Application
import android.content.Context
import com.syrotra.common.data.repo.PermissionRepository
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Component(
    modules = [
        CommonModule::class,
        CommonApiModule::class,
        AndroidInjectionModule::class,
        CommonActivitiesFactoryModule::class,
        CommonFragmentsFactoryModule::class
    ]
)
@Singleton
interface CommonComponent : CommonProvider {
    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context,
            @BindsInstance application: Application,
            @BindsInstance permissionRepository: PermissionRepository
        ): CommonComponent
    }
}
