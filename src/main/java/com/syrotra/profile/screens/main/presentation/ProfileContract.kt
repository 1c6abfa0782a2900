package com.syrotra.profile.screens.main.presentation

import android.os.Bundle
import com.syrotra.common.domain.dto.Language

interface ProfileContract {
    interface View {
        fun showLoader()
        fun hideLoader()
        fun updateName(name: String?)
        fun updatePhone(phone: String?)
        fun updateLimit(viewModel: ProfileViewModel)
        fun updateLoyaltyLevel(viewModel: ProfileViewModel)
        fun updateIncreaseButtonState(viewModel: ProfileViewModel)
        fun updateMenuItems(viewModel: ProfileViewModel)
        fun updateVerificationStatus(viewModel: ProfileViewModel)
        fun onDataLoaded(viewModel: ProfileViewModel)
        fun onTouchIdUpdated(viewModel: ProfileViewModel)
        fun currentTabChanged(tab: Int)
        fun showLogoutConfirm()
        fun openProfileDetails()
        fun openSettings()
        fun openFAQ()
        fun openAbout()
        fun showCurrencyList(currencies: List<String>?, current: String)
        fun showLanguageDialog(languages: List<Language>, current: Language)
        fun showFragment(fragmentId: Int, args: Bundle?)
        fun logout()
    }
}
