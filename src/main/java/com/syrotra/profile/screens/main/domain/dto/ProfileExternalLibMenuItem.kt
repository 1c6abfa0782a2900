package com.syrotra.profile.screens.main.domain.dto

import androidx.annotation.StringRes
import com.syrotra.profile.R

/** The rows of the library builds' profile menu. */
enum class ProfileExternalLibMenuItem(@StringRes val title: Int) {
    PROFILE_DETAILS(R.string.profile_menu_details), SETTINGS(R.string.profile_menu_settings), FAQ(R.string.profile_menu_faq),
    ABOUT(R.string.profile_menu_about), LANGUAGE(R.string.profile_menu_language), CURRENCY(R.string.profile_menu_currency),
    LOGOUT(R.string.profile_logout_dialog_title)
}
