package com.syrotra.common.di

import com.syrotra.common.presentation.bottomSheetDialogs.DaggerBottomSheetDialog
import dagger.Component

@Component(dependencies = [CommonProvider::class])
interface CommonDialogComponent {
    fun inject(dialog: DaggerBottomSheetDialog)

    @Component.Builder
    interface Builder {
        fun commonProvider(provider: CommonProvider): Builder
        fun build(): CommonDialogComponent
    }
}
