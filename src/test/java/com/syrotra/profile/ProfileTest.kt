package com.syrotra.profile

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.gallelix.Syrotra
import com.gallelix.view.SyrotraLaunchActivity
import com.syrotra.TestBackend.backend
import com.syrotra.TestBackend.freshApp
import com.syrotra.TestBackend.missingDestinations
import com.syrotra.TestBackend.navHost
import com.syrotra.TestBackend.waitUntil
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.presentation.Commons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var controller: ActivityController<SyrotraLaunchActivity>
    private val activity get() = controller.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
    private fun requested(id: Int) = missingDestinations().last().contains(Integer.toHexString(id))

    private fun open(phone: String, accessType: AccessType = AccessType.FULL_ACCESS, state: Bundle? = null) {
        if (state == null) {
            freshApp().accessType = accessType
            Commons.instance.commonComponent.syrotraAuth().accessToken = backend.openSession(phone)
        }
        controller = Robolectric.buildActivity(SyrotraLaunchActivity::class.java).let { if (state == null) it.setup() else it.setup(state) }
        if (state == null) Syrotra.INSTANCE!!.navigationManager.navigateTo(R.id.bottom_menu_profile_external_lib)
        idle()
        waitUntil { !shown(R.id.loading) && text(R.id.tvLimit).isNotEmpty() }
    }

    private fun menuItem(position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun reload() {
        controller.pause().stop().start().resume()
        waitUntil { !shown(R.id.loading) }
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun profileShowsTheUserAndTheMenuByAccessType() {
        open("+37060000001")
        assertTrue(shown(R.id.tvName) && !shown(R.id.tvPhone))
        assertEquals("Ann Lee", text(R.id.tvName))
        assertEquals("1 000 EUR", text(R.id.tvLimit))
        assertEquals(6, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertTrue(!shown(R.id.clChat) && shown(R.id.ivBack) && shown(R.id.bottomNavigation))
        val requests = backend.requests.size
        reload()
        assertTrue(backend.requests.drop(requests).contains("GET /profile"))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)

        open("+37069990001", AccessType.PONS_LIB_ACCESS)
        assertTrue(shown(R.id.tvPhone) && !shown(R.id.tvName) && text(R.id.tvPhone) == "+37069990001")
        assertTrue(shown(R.id.clChat) && !shown(R.id.ivBack))
        activity.findViewById<View>(R.id.clChat).performClick()
        assertTrue(missingDestinations().any { it.contains(Integer.toHexString(R.id.supportChatBottomSheetDialog)) })

        open("+37060000001", AccessType.MINERTA_LIB_ACCESS)
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun menuActions() {
        open("+37060000001")
        for ((position, id) in listOf(0 to R.id.profileDetailsFragment, 1 to R.id.settingsFragment, 2 to R.id.faqSectionsFragment)) {
            menuItem(position)
            assertTrue(requested(id))
        }
        menuItem(4)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("USD", "EUR"), (0 until dialog().listView.adapter.count).map { dialog().listView.adapter.getItem(it).toString() })
        shadowOf(dialog().listView).performItemClick(0)
        waitUntil { text(R.id.tvLimit) == "1 000 USD" }
        assertEquals("USD", backend.accounts["+37060000001"]!!.currency)

        open("+37060000001")
        menuItem(5)
        assertEquals(activity.getString(R.string.profile_logout_dialog_message), dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("No", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { activity.navHost().navController.currentDestination?.id == R.id.welcomeFragment }
        assertNull(Commons.instance.commonComponent.syrotraAuth().accessToken)

        open("+37060000001")
        menuItem(3)
        shadowOf(dialog().listView).performItemClick((0 until dialog().listView.adapter.count).first { dialog().listView.adapter.getItem(it) == "Slovenščina" })
        assertEquals(Locale("SI", "SI"), LanguageSetting.getLanguage(activity))
        assertTrue(activity.isFinishing)
        assertEquals(SyrotraLaunchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun account(phone: String, vararg levels: String, limit: Int = 1000, residence: String? = null) = phone.also {
        backend.openSession(phone)
        backend.accounts[phone]!!.apply {
            completedKycLevels = levels.toMutableList()
            kyc1 = "APPROVED"
            kycLimit = java.math.BigDecimal(limit)
            residenceStatus = residence
        }
    }

    @Test
    fun verificationBlockAndScroll() {
        open(account("+37069990003", "KYC_0", "KYC_1", limit = 2000))
        assertFalse(shown(R.id.llVerify))
        open(account("+37069990004", "KYC_0", "KYC_1", "KYC_2"))
        assertFalse(shown(R.id.llVerify))
        val phone = account("+37069990002", "KYC_0", "KYC_1", limit = 2000, residence = "SENT")
        open(phone)
        assertTrue(shown(R.id.llVerify))
        assertFalse(shown(R.id.tvVerifyIdentity))
        assertEquals(activity.getString(R.string.f_profile_verification_levels_title), text(R.id.btnVerifyIdentity))
        activity.findViewById<View>(R.id.btnVerifyIdentity).performClick()
        assertTrue(requested(R.id.verificationLevelsFragment))

        val scroll = activity.findViewById<View>(R.id.svContent)
        scroll.scrollTo(0, 40)
        controller.pause()
        scroll.scrollTo(0, 0)
        controller.stop().start().resume()
        idle()
        waitUntil { scroll.scrollY == 40 }
        val state = Bundle().also { controller.saveInstanceState(it) }
        controller.pause().stop().destroy()
        open(phone, state = state)
        waitUntil { activity.findViewById<View>(R.id.svContent).scrollY == 40 }
    }
}
