package com.syrotra.common.screens.currenciesDialog

import androidx.fragment.app.FragmentManager
import com.syrotra.common.R
import com.syrotra.common.screens.languageDialog.ChoiceDialog

interface CurrencyDialogCallback {
    fun onItemClicked(currency: String)
}

object CurrencyDialog {
    fun show(fragmentManager: FragmentManager, callback: CurrencyDialogCallback, currencies: List<String>?, current: String) =
        ChoiceDialog.show(fragmentManager, R.string.profile_menu_currency, currencies.orEmpty(), current, { it }, callback::onItemClicked)
}
