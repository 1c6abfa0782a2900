package com.gallelix

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.gallelix.screens.onboardings.domain.dto.OnboardingBackData
import com.gallelix.screens.onboardings.presentation.common.CommonOnboardingDialog
import com.gallelix.screens.onboardings.presentation.common.CommonOnboardingViewModel
import com.gallelix.screens.onboardings.presentation.exchange.ExchangeOnboardingDialog
import com.gallelix.view.SyrotraLaunchActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.syrotra.TestBackend.freshApp
import com.syrotra.TestBackend.launchApp
import com.syrotra.TestBackend.navHost
import com.syrotra.common.data.api.operationSettings.dto.OperationName
import com.syrotra.common.domain.dto.OnboardingType
import com.syrotra.common.presentation.Commons
import com.syrotra.common.presentation.analytics.AnalyticEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private lateinit var controller: ActivityController<SyrotraLaunchActivity>
    private val activity get() = controller.get()
    private val navigation get() = Syrotra.INSTANCE!!.appNavigationManager

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openExchange(): ExchangeOnboardingDialog {
        controller = launchApp()
        assertTrue(navigation.showOnboarding(null, OperationName.Exchange))
        idle()
        return activity.navHost().childFragmentManager.fragments.filterIsInstance<ExchangeOnboardingDialog>().single()
    }

    private fun ExchangeOnboardingDialog.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun snackbars() = (activity.window.decorView.rootView as View).let { collect(it) } +
        activity.navHost().childFragmentManager.fragments.filterIsInstance<ExchangeOnboardingDialog>().flatMap { it.dialog?.window?.decorView?.let(::collect) ?: emptyList() }

    private fun collect(view: View): List<String> = when {
        view.id == com.google.android.material.R.id.snackbar_text && view.isShown -> listOf((view as TextView).text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun exchangeOnboardingShowsItsPagesOnce() {
        val dialog = openExchange()
        val pages = activity.resources.getStringArray(R.array.onboarding_exchange_pages)
        val buttons = listOf(R.string.onboarding_iban_step_2_button, R.string.onboarding_welcome_step_1_button, R.string.onboarding_vouchers_try_now)
        for (page in 0..2) {
            assertEquals(pages[page], dialog.text(R.id.tvPage))
            assertEquals(activity.getString(buttons[page]), dialog.text(R.id.btnContinue))
            dialog.requireView().findViewById<View>(R.id.btnContinue).performClick()
            idle()
        }
        assertFalse(dialog.isAdded)
        assertEquals(R.id.welcomeFragment, activity.navHost().navController.currentDestination!!.id)
        assertEquals(OnboardingBackData(OnboardingType.Exchange, OperationName.Exchange),
            activity.navHost().navController.currentBackStackEntry!!.savedStateHandle.get<OnboardingBackData>(CommonOnboardingDialog.BACK_DATA))
        assertFalse(navigation.showOnboarding(OnboardingType.Exchange, null))
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ONBOARDING_STORAGE_Exchange", false))
    }

    @Test
    fun errorsLoaderAndNetwork() {
        val dialog = openExchange()
        val events = dialog.analyticsPresenter.events.test()
        dialog.showError("Boom")
        dialog.showError(null as String?)
        idle()
        assertEquals(listOf("Boom", ""), events.values().map { it.params["type"] })
        assertTrue(events.values().all { it.event == AnalyticEvents.ERROR_SHOW })
        assertTrue(snackbars().contains("Error"))

        dialog.showLoader()
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.loading).visibility)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.llContent).visibility)
        dialog.hideLoader()
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.loading).visibility)
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.llContent).visibility)

        val callbacks = shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle()
        assertTrue(snackbars().none { it == activity.getString(R.string.pqrlib_connection_restored) })
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        idle()
        assertEquals(1, snackbars().count { it == activity.getString(R.string.pqrlib_no_connection) })
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle()
        assertTrue(snackbars().contains(activity.getString(R.string.pqrlib_connection_restored)))
    }

    @Test
    fun sheetStatesBackScreenOpenedAndLogout() {
        var dialog = openExchange()
        val events = Commons.instance.commonComponent.analyticsPresenter().events.filter { it.event == AnalyticEvents.VIEW_SCREEN }.test()
        controller.pause().resume()
        idle()
        assertEquals(1, events.valueCount())
        dialog.isDialogLocked = true
        dialog.onDialogStateChanged(BottomSheetBehavior.STATE_DRAGGING)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.bottomSheetBehavior!!.state)
        dialog.onDialogStateChanged(BottomSheetBehavior.STATE_HIDDEN)
        idle()
        assertFalse(dialog.isAdded)

        assertEquals(R.id.welcomeFragment, activity.navHost().navController.currentDestination!!.id)
        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit()
        assertTrue(navigation.showOnboarding(OnboardingType.Exchange, null))
        idle()
        dialog = activity.navHost().childFragmentManager.fragments.filterIsInstance<ExchangeOnboardingDialog>().single()
        dialog.onBackPressed()
        idle()
        assertEquals(R.id.welcomeFragment, activity.navHost().navController.currentDestination!!.id)

        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit()
        navigation.showOnboarding(OnboardingType.Exchange, null)
        idle()
        dialog = activity.navHost().childFragmentManager.fragments.filterIsInstance<ExchangeOnboardingDialog>().single()
        Commons.instance.commonComponent.syrotraAuth().savePinCode("4321")
        dialog.logout()
        idle()
        assertFalse(dialog.isAdded)
        assertFalse(Commons.instance.commonComponent.syrotraAuth().hasPinCode())
    }

    @Test
    fun viewModelRules() {
        freshApp()
        val single = CommonOnboardingViewModel()
        single.continueTap()
        assertEquals(true, single.viewState.backNavigation.value)

        val model = com.gallelix.screens.onboardings.presentation.exchange.ExchangeOnboardingViewModel()
        model.showPage(2)
        idle()
        assertEquals(2, model.viewState.currentPage.value)
        assertNull(model.viewState.backNavigation.value)
        model.continueTap()
        assertEquals(true, model.viewState.backNavigation.value)
    }
}
