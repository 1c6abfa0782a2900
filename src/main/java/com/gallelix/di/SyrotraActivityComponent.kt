package com.gallelix.di

import androidx.appcompat.app.AppCompatActivity
import com.gallelix.view.SyrotraLaunchActivity
import com.syrotra.common.di.CommonActivityComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [SyrotraComponent::class])
interface SyrotraActivityComponent : CommonActivityComponent {
    fun inject(activity: SyrotraLaunchActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: AppCompatActivity): Builder
        fun syrotraComponent(component: SyrotraComponent): Builder
        fun build(): SyrotraActivityComponent
    }
}
