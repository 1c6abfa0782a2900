/*
 * Shows a profile screen with name or phone, limit, a verification block, an optional support-chat
 * row and a menu list whose clicks go to the presenter. The fragment is injected, attaches itself
 * as the presenter's view, and asks for a profile reload in onStart; the presenter then calls the
 * update and onDataLoaded methods. The scroll position is captured in onPause and
 * onSaveInstanceState, read back in onCreate, and reapplied when the loader hides. Which rows and
 * buttons appear depends on SyrotraProfile.instance.accessType(). Picking a language sets a Locale
 * on the host activity and restarts the app.
 */
package com.syrotra.profile.screens.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrotra.common.data.api.kyc.dto.KycLevelStatus
import com.syrotra.common.data.api.operationSettings.dto.KycLevel
import com.syrotra.common.data.repo.SupportedLanguages
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.ICommonPresenter
import com.syrotra.common.domain.dto.Language
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.domain.dto.StatusBarKind
import com.syrotra.common.domain.utils.RestartAppHelper
import com.syrotra.common.presentation.activity.FragmentActivityCallbacks
import com.syrotra.common.screens.currenciesDialog.CurrencyDialog
import com.syrotra.common.screens.currenciesDialog.CurrencyDialogCallback
import com.syrotra.common.screens.languageDialog.LanguageDialog
import com.syrotra.common.screens.languageDialog.LanguageDialogCallback
import com.syrotra.common.screens.launchActivity.CommonSDKActivity
import com.syrotra.common.utils.setVisible
import com.syrotra.profile.SyrotraProfile
import com.syrotra.profile.R
import com.syrotra.profile.common.presentation.fragments.CommonTabFragment
import com.syrotra.profile.screens.main.domain.dto.ProfileExternalLibMenuItem
import kotlinx.android.synthetic.main.fragment_profile_external_lib.*
import java.util.Locale
import javax.inject.Inject

class ProfileExternalLibFragment : CommonTabFragment(), ProfileContract.View {

    private var profileMenuAdapter: ProfileExternalLibMenuAdapter? = null
    /**
     * Holds [scrollX, scrollY] of svContent. It is null until a saved state is read or the
     * fragment pauses, and restoreScrollView applies it only when it has exactly two entries.
     */
    private var scrollState: IntArray? = null

    @Inject
    lateinit var presenter: ProfilePresenter

    override fun getCommonPresenter(): ICommonPresenter<*> = presenter

    /**
     * The press is always consumed. A CommonSDKActivity host clears its fragments and finishes.
     * Any other host gets no action, yet the true return still swallows the press.
     */
    override fun isBackPressedIntercept(): Boolean {
        (activity as? CommonSDKActivity)?.apply {
            clearFragments()
            finishApp()
        }
        return true
    }

    override fun attachViewToPresenter() {
        presenter.attachView(this)
    }

    override fun doInject() {
        fragmentComponent().inject(this)
    }

    override fun kindOfStatusBar(): StatusBarKind = StatusBarKind.None

    companion object {
        private const val ARG_SCROLL_POSITION = "scrollPosition"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on a first launch, so no scroll is restored then.
        scrollState = savedInstanceState?.getIntArray(ARG_SCROLL_POSITION)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        layoutInflater.inflate(R.layout.fragment_profile_external_lib, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {

        ivBack.setOnClickListener {
            onBackPressed()
        }

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter reads presenter.viewModel, so it can only be built after doInject has filled
        // the presenter.
        profileMenuAdapter = ProfileExternalLibMenuAdapter(
                context,
                presenter.viewModel,
                object : ProfileExternalLibMenuAdapter.ProfileExternalLibMenuAdapterCallback {
                    override fun onItemClicked(menuItem: ProfileExternalLibMenuItem) {
                        presenter.onExternalLibMenuClicked(menuItem)
                    }
                })
        recyclerView.adapter = profileMenuAdapter

        // Both buttons lead to the same verification levels destination.
        btnVerifyIdentity.setOnClickListener {
            replaceFragment(R.id.verificationLevelsFragment)
        }

        btnVerificationLevels.setOnClickListener {
            replaceFragment(R.id.verificationLevelsFragment)
        }

        presenter.setupVS()

        // The chat row is shown and clickable only for the nine listed access types. Every other
        // type hides it.
        when (SyrotraProfile.instance.accessType()) {
            AccessType.DREAMBIT_LIB_ACCESS,
            AccessType.WAVETOMARKETS_LIB_ACCESS,
            AccessType.PONS_LIB_ACCESS,
            AccessType.PAYZUS_LIB_ACCESS,
            AccessType.YAWA_LIB_ACCESS,
            AccessType.MONBANC_LIB_ACCESS,
            AccessType.MANGOBANK_LIB_ACCESS,
            AccessType.GLEEC_LIB_ACCESS,
            AccessType.CRYPTOSHARK_LIB_ACCESS
            -> {
                clChat.setVisible(true)
                clChat.setOnClickListener {
                    navigationManager.openScreen(Screens.SUPPORT_CHAT)
                }
            }
            else -> clChat.setVisible(false)
        }

        // The back arrow is hidden for the seven listed types and shown for all others. PAYZUS and
        // YAWA therefore get both the chat row and the back arrow.
        ivBack.setVisible(SyrotraProfile.instance.run {
            when (accessType()) {
                AccessType.DREAMBIT_LIB_ACCESS,
                AccessType.GLEEC_LIB_ACCESS,
                AccessType.CRYPTOSHARK_LIB_ACCESS,
                AccessType.WAVETOMARKETS_LIB_ACCESS,
                AccessType.MANGOBANK_LIB_ACCESS,
                AccessType.PONS_LIB_ACCESS,
                AccessType.MONBANC_LIB_ACCESS
                -> false
                else -> true
            }
        })
    }

    private fun restoreScrollView() {
        scrollState?.apply {
            if (size == 2) {
                // post defers the scroll until the queued layout pass has run. The safe call
                // covers a view that was destroyed before the runnable executes.
                svContent.post {
                    svContent?.scrollTo(scrollState!![0], scrollState!![1])
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The profile reloads each time the fragment starts. When loading ends, hideLoader also
        // reapplies the stored scroll.
        presenter.reloadProfile()
    }

    override fun hideLoader() {
        super.hideLoader()
        // Scrolling after the loader hides lets the restored offset land on loaded content rather
        // than an empty layout.
        restoreScrollView()
    }

    override fun onPause() {
        super.onPause()
        // This in-memory snapshot keeps the position when the view is torn down but the fragment
        // instance survives. onSaveInstanceState covers recreation of the instance.
        scrollState = intArrayOf(svContent.scrollX, svContent.scrollY)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // If the view is already gone, nothing is stored, and onCreate later reads null.
        svContent?.apply {
            outState.putIntArray(ARG_SCROLL_POSITION, intArrayOf(scrollX, scrollY))
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Name and phone share a slot: each update hides the other field, so the later call wins.
     */
    override fun updateName(name: String?) {
        tvPhone.visibility = View.GONE
        tvName.visibility = View.VISIBLE
        tvName.text = name
    }

    override fun updatePhone(phone: String?) {
        tvName.visibility = View.GONE
        tvPhone.visibility = View.VISIBLE
        tvPhone.text = phone
    }

    override fun showLogoutConfirm() {
        logoutDialog {
            presenter.onLogoutConfirmed()
        }
    }

    override fun openProfileDetails() {
        replaceFragment(R.id.profileDetailsFragment)
    }

    override fun openSettings() {
        replaceFragment(R.id.settingsFragment)
    }

    override fun updateLoyaltyLevel(viewModel: ProfileViewModel) {
    }

    override fun openFAQ() {
        replaceFragment(R.id.faqSectionsFragment)
    }

    override fun openAbout() {
        replaceFragment(R.id.aboutFragment)
    }

    override fun currentTabChanged(tab: Int) {
    }

    override fun getContainerView(): View? = null

    override fun updateLimit(viewModel: ProfileViewModel) {
        tvLimit.text = viewModel.formattedLimit
    }

    override fun showCurrencyList(currencies: List<String>?, current: String) {
        CurrencyDialog.show(childFragmentManager,
                object : CurrencyDialogCallback {
                    override fun onItemClicked(currency: String) {
                        presenter.onCurrencySelected(currency)
                    }
                }, currencies, current)
    }

    override fun updateIncreaseButtonState(viewModel: ProfileViewModel) {
        when (SyrotraProfile.instance.accessType()) {
            AccessType.DREAMBIT_LIB_ACCESS -> {
            }
            else -> {
                // Because && binds tighter than ||, llVerify is hidden when the completed list is
                // null, when it contains KYC_2, or when the three viewModel checks return true,
                // true and false. For example, a list of [KYC_0, KYC_1] with those results hides
                // the block. DREAMBIT leaves it untouched.
                llVerify?.apply {
                    val completedKycLevelList = viewModel.profile?.completedKycLevelList
                    setVisible(!(completedKycLevelList == null
                            || completedKycLevelList.contains(KycLevel.KYC_2)
                            || viewModel.isUserHasKYC0AndKYC1AndNotKYC2() && viewModel.isUserLimitMoreOrEqual2000()
                            && !viewModel.isResidenceStatusSendToProvidedOrDenied()))
                }
            }
        }
    }

    override fun updateMenuItems(viewModel: ProfileViewModel) {
    }

    override fun updateVerificationStatus(viewModel: ProfileViewModel) {
        when (SyrotraProfile.instance.accessType()) {
            AccessType.DREAMBIT_LIB_ACCESS -> {
            }
            else -> {
                // After KYC1 is approved, the hint is hidden and the button is relabeled. Nothing
                // here reverts this for other statuses.
                if (viewModel.kyc1?.status == KycLevelStatus.APPROVED) {
                    tvVerifyIdentity.visibility = View.GONE
                    btnVerifyIdentity.text = getString(R.string.f_profile_verification_levels_title)
                }

                // Unlike updateIncreaseButtonState, a null list counts as empty here, so the block
                // is shown. Both methods set llVerify, and the one the presenter calls last
                // decides its visibility.
                val completedKycLevelList = viewModel.profile?.completedKycLevelList ?: emptyList()
                llVerify.setVisible(!completedKycLevelList.contains(KycLevel.KYC_2))
            }
        }
    }

    override fun showFragment(fragmentId: Int, args: Bundle?) {
        replaceFragment(fragmentId, args)
    }

    override fun logout() {
        (activity as FragmentActivityCallbacks).logout()
    }

    override fun onDataLoaded(viewModel: ProfileViewModel) {
        // Remove 'ABOUT' from all libraries except mineRTA
        if (SyrotraProfile.instance.accessType() != AccessType.MINERTA_LIB_ACCESS) {
            // This removes ABOUT from the view model's own list in place for every type except
            // MINERTA. Repeat calls change nothing once the item is gone.
            viewModel.profileExternalLibMenuItems.remove(ProfileExternalLibMenuItem.ABOUT)
        }

        profileMenuAdapter?.updateItems(viewModel.profileExternalLibMenuItems)
    }

    override fun showLanguageDialog(languages: List<Language>, current: Language) {
        LanguageDialog.show(childFragmentManager,
                object : LanguageDialogCallback {
                    override fun onItemClicked(language: Language) {
                        showLoader()
                        // This maps the chosen code to a Locale, and unknown codes fall back to
                        // Locale.US. For example, the Portuguese code gives Locale("PT", "BR"),
                        // which Locale normalizes to pt_BR. The Slovenian branch matches the
                        // literal "SI" rather than the enum's code.
                        val locale: Locale = when (language.code) {
                            SupportedLanguages.Korean.code -> Locale.KOREA
                            SupportedLanguages.English.code -> Locale.US
                            SupportedLanguages.Russian.code -> Locale("RU", "ru")
                            SupportedLanguages.Portuguese.code -> Locale("PT", "BR")
                            SupportedLanguages.Spanish.code -> Locale(SupportedLanguages.Spanish.code, SupportedLanguages.Spanish.code)
                            SupportedLanguages.Thai.code -> Locale(SupportedLanguages.Thai.code, SupportedLanguages.Thai.code)
                            SupportedLanguages.German.code -> Locale.GERMANY
                            SupportedLanguages.Italian.code -> Locale.ITALY
                            SupportedLanguages.French.code -> Locale.FRANCE
                            SupportedLanguages.Turkish.code -> Locale(SupportedLanguages.Turkish.code, SupportedLanguages.Turkish.code)
                            "SI" -> Locale(SupportedLanguages.Slovenian.code, SupportedLanguages.Slovenian.code)
                            SupportedLanguages.Croatian.code -> Locale(SupportedLanguages.Croatian.code, SupportedLanguages.Croatian.code)
                            else -> Locale.US
                        }
                        // This runs only while the fragment is attached. The locale is stored on a
                        // CommonSDKActivity host, and the restart reloads resources in the new
                        // language. The loader shown above stays up until the restart.
                        activity?.let {
                            (requireActivity() as? CommonSDKActivity)?.setLanguage(locale)
                            RestartAppHelper.restartApp(it)
                        }
                    }
                }, languages, current)
    }

    override fun onTouchIdUpdated(viewModel: ProfileViewModel) {
        // Every row is redrawn, so rows that read touch-ID state from the shared view model pick
        // up the change.
        profileMenuAdapter?.notifyDataSetChanged()
    }

    private fun logoutDialog(onLogoutConfirmed: () -> Unit) {
        // The dialog can be cancelled, and the negative button just dismisses it. Only the
        // positive button, which reuses the title string, calls onLogoutConfirmed.
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setTitle(R.string.profile_logout_dialog_title)
                .setMessage(R.string.profile_logout_dialog_message)
                .setCancelable(true)
                .setPositiveButton(R.string.profile_logout_dialog_title) { _, _ -> onLogoutConfirmed() }
                .setNegativeButton(R.string.profile_logout_dialog_no, null)
                .show()
    }

}
