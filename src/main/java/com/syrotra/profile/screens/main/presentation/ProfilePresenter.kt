package com.syrotra.profile.screens.main.presentation

import com.syrotra.common.data.api.LogoutApiInInterfaces
import com.syrotra.common.data.api.kyc.kyc1.Kyc1
import com.syrotra.common.data.api.profile.Profile
import com.syrotra.common.data.api.syrotraProfile.SyrotraProfileApiInterfaces
import com.syrotra.common.data.repo.LocaleRepository
import com.syrotra.common.data.repo.SupportedLanguages
import com.syrotra.common.domain.dto.ICommonPresenter
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.interactors.CommonInteractor
import com.syrotra.common.domain.interactors.Kyc1Interactor
import com.syrotra.common.domain.interactors.ProfileInteractor
import com.syrotra.profile.screens.main.domain.dto.ProfileExternalLibMenuItem
import com.syrotra.profile.screens.main.domain.dto.ProfileExternalLibMenuItem.*
import okhttp3.ResponseBody
import javax.inject.Inject

class ProfilePresenter @Inject constructor(
    private val profileInteractor: ProfileInteractor,
    private val kyc1Interactor: Kyc1Interactor,
    private val profileApi: SyrotraProfileApiInterfaces,
    private val logoutApi: LogoutApiInInterfaces,
    private val localeRepository: LocaleRepository
) : CommonInteractor(), ICommonPresenter<ProfileContract.View> {
    val viewModel = ProfileViewModel()
    private lateinit var view: ProfileContract.View

    override fun attachView(view: ProfileContract.View) {
        this.view = view
    }

    fun setupVS() = view.onDataLoaded(viewModel)

    fun reloadProfile() {
        view.showLoader()
        profileInteractor.getProfile(true, response<Profile> { profile ->
            viewModel.profile = profile
            if (profile.name.isNullOrEmpty()) view.updatePhone(profile.phone) else view.updateName(profile.name)
            view.updateLimit(viewModel)
            kyc1Interactor.getKyc1(response<Kyc1> {
                viewModel.kyc1 = it
                view.updateVerificationStatus(viewModel)
                view.updateIncreaseButtonState(viewModel)
                view.onDataLoaded(viewModel)
                view.hideLoader()
            })
        })
    }

    fun onExternalLibMenuClicked(item: ProfileExternalLibMenuItem) = when (item) {
        PROFILE_DETAILS -> view.openProfileDetails()
        SETTINGS -> view.openSettings()
        FAQ -> view.openFAQ()
        ABOUT -> view.openAbout()
        LANGUAGE -> localeRepository.getCurrentLocaleSync().language.uppercase().let { code ->
            val languages = SupportedLanguages.values().map { it.language }
            view.showLanguageDialog(languages, languages.find { it.code == code } ?: SupportedLanguages.English.language)
        }
        CURRENCY -> sendRequestWithoutLoader(profileApi.getCurrencies(), response<List<String>> {
            view.showCurrencyList(it, viewModel.profile?.currency ?: "")
        })
        LOGOUT -> view.showLogoutConfirm()
    }

    fun onCurrencySelected(currency: String) =
        sendRequestWithoutLoader(profileApi.setCurrency(mapOf("currency" to currency)), response<ResponseBody> { reloadProfile() })

    fun onLogoutConfirmed() = sendRequestWithoutLoader(logoutApi.logout(), response<ResponseBody> { view.logout() })

    private fun <T> response(block: (T) -> Unit) = object : JICommonNetworkResponse<T>() {
        override fun onResponseSuccess(response: T) = block(response)
    }
}
