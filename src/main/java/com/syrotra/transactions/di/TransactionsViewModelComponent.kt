package com.syrotra.transactions.di

import com.syrotra.common.di.CommonProvider
import com.syrotra.transactions.screens.sendByPhone.presentation.SendByPhoneViewModel
import dagger.Component

@Component(dependencies = [CommonProvider::class])
interface TransactionsViewModelComponent {
    fun inject(viewModel: SendByPhoneViewModel)

    @Component.Builder
    interface Builder {
        fun commonProvider(provider: CommonProvider): Builder
        fun build(): TransactionsViewModelComponent
    }
}
