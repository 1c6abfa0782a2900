package com.syrotra.transactions.screens.exchange.main.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.common.presentation.viewModel.CommonViewState
import java.math.BigDecimal

class ExchangeViewState : CommonViewState() {
    val amountFromText = MutableLiveData<String?>()
    val amountToText = MutableLiveData<String?>()
    val isAmountFromActive = MutableLiveData(true)
    val amountFrom = MutableLiveData<BigDecimal>()
}
