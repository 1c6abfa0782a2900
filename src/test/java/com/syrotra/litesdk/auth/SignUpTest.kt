package com.syrotra.litesdk.auth

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import com.syrotra.TestBackend.backend
import com.syrotra.TestBackend.currentFragment
import com.syrotra.TestBackend.missingDestinations
import com.syrotra.TestBackend.navHost
import com.syrotra.TestBackend.openLiteScreen
import com.syrotra.TestBackend.waitUntil
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.presentation.Commons
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.activity.SyrotraLiteSDKActivity
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.signUp.presentation.SignUpFragment
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto.SignUpEmailType
import com.syrotra.litesdk.screens.auth.signUpEmail.presentation.SignUpEmailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    private lateinit var activity: SyrotraLiteSDKActivity
    private val auth get() = Commons.instance.commonComponent.syrotraAuth()
    private val events get() = Commons.instance.commonComponent.analyticsPresenter().events.map { it.event }

    @Before
    fun setUp() {
        activity = openLiteScreen(Screens.AUTHORIZATION)
    }

    private fun open(id: Int, vararg args: Pair<String, Any?>) {
        activity.navHost().navController.navigate(id, bundleOf(*args))
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun edit(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun error(id: Int) = activity.findViewById<TextView>(id).error?.toString()
    private fun destination() = activity.navHost().navController.currentDestination!!.id

    private fun fillSignUp(phone: String, referral: String) {
        edit(R.id.etPhone, phone)
        edit(R.id.etPassword, "Secret-123")
        edit(R.id.etReferral, referral)
        activity.findViewById<CheckBox>(R.id.cbTerms).isChecked = true
        click(R.id.btnNext)
    }

    @Test
    fun signUpFormValidatesAndMapsServerErrors() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("shared_pref_refferal_code", "ANNLEE7").commit()
        val sent = events.test()
        open(R.id.signUpFragment)
        assertEquals("ANNLEE7", text(R.id.etReferral))
        assertTrue(sent.values().contains(AnalyticEvents.SIGN_UP_STARTED))

        auth.accessToken = "stale"
        val requests = backend.requests.size
        edit(R.id.etPhone, "12")
        edit(R.id.etPassword, "short")
        click(R.id.btnNext)
        assertEquals(activity.getString(R.string.sign_up_error_phone), error(R.id.etPhone))
        assertEquals(activity.getString(R.string.sign_up_error_password), error(R.id.etPassword))
        assertEquals(activity.getString(R.string.sign_up_error_terms), error(R.id.cbTerms))
        assertEquals("stale", auth.accessToken)
        assertEquals(requests, backend.requests.size)

        fillSignUp("+37060000001", "ANNLEE7")
        waitUntil { error(R.id.etPhone) == "This phone number is already registered" }
        fillSignUp("+37061110001", "NOPE1")
        waitUntil { error(R.id.etReferral) == "Unknown referral code" }
        assertEquals("NOPE1", PreferenceManager.getDefaultSharedPreferences(activity).getString("shared_pref_refferal_code", null))

        val password = activity.findViewById<EditText>(R.id.etPassword)
        val hidden = password.transformationMethod
        click(R.id.ivEye)
        assertFalse(password.transformationMethod === hidden)
        activity.findViewById<CheckBox>(R.id.cbTerms).isChecked = false
        assertFalse((activity.currentFragment() as SignUpFragment).viewModel.viewState.termsOfUseChecked)
    }

    @Test
    fun newUserSignsUpToACreatedPin() {
        val sent = events.test()
        open(R.id.signUpFragment)
        fillSignUp("+37061110002", "")
        waitUntil { destination() == R.id.signUpConfirmFragment }
        assertEquals("+37061110002", auth.loginValue)
        assertTrue(sent.values().contains(AnalyticEvents.SIGN_UP_PHONE_PWD_ENTERED))
        assertTrue(text(R.id.tvPhone).startsWith("+370 ") && text(R.id.tvPhone).filter { it.isDigit() } == "37061110002")

        edit(R.id.etCode, "000000")
        click(R.id.btnConfirm)
        waitUntil { text(R.id.tvError) == "Wrong code" }
        val first = backend.smsCodes["+37061110002"]
        click(R.id.tvResend)
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.sms_code_resent) }
        assertFalse(first == backend.smsCodes["+37061110002"])

        edit(R.id.etCode, backend.smsCodes["+37061110002"]!!)
        click(R.id.btnConfirm)
        waitUntil { destination() == R.id.signUpEmailFragment }
        assertNotNull(auth.accessToken)
        assertTrue(sent.values().contains(AnalyticEvents.SIGN_UP_SMS_VALIDATED))
        assertEquals(SignUpEmailType.SIGN_UP, activity.currentFragment().requireArguments().get(SignUpEmailFragment.ARG_SIGN_UP_EMAIL_TYPE))

        assertFalse(activity.findViewById<View>(R.id.btnAddEmail).isEnabled)
        edit(R.id.etEmail, "new.user@example.com")
        assertTrue(activity.findViewById<View>(R.id.btnAddEmail).isEnabled)
        click(R.id.btnAddEmail)
        waitUntil { destination() == R.id.createPinFragment }
        assertEquals("new.user@example.com", backend.accounts["+37061110002"]!!.email)

        edit(R.id.etPin, "1357")
        idle()
        edit(R.id.etPin, "1357")
        idle()
        assertTrue(auth.isPinCodeValid("1357"))
        assertEquals(R.id.signUpSuccessFragment, destination())
        val gotIt = events.test()
        click(R.id.btnGotIt)
        idle()
        assertEquals(listOf(AnalyticEvents.AF_COMPLETE_REGISTRATION, AnalyticEvents.TAP_BUTTON, AnalyticEvents.SIGN_UP_FLOW_PASSED), gotIt.values())
        assertTrue(missingDestinations().last().contains("ffffffff"))
    }

    @Test
    fun emailStepAskedBySignInGoesOnToSignInPin() {
        auth.accessToken = backend.openSession("+37060000002")
        open(R.id.signUpEmailFragment, SignUpEmailFragment.ARG_SIGN_UP_EMAIL_TYPE to SignUpEmailType.SETUP_EMAIL,
            SignUpEmailFragment.ARG_CREATE_PIN_TYPE to CreatePinType.SIGN_IN)
        assertEquals(activity.getString(R.string.sign_up_email_required), text(R.id.tvDescription))
        edit(R.id.etEmail, "ben.ross@example.com")
        click(R.id.btnAddEmail)
        waitUntil { destination() == R.id.createPinFragment }
        assertEquals(CreatePinType.SIGN_IN, activity.currentFragment().requireArguments().get("ARG_CREATE_PIN_TYPE"))
    }

    @Test
    fun passwordResetAndItsConfirmation() {
        val sent = events.test()
        edit(R.id.etPhone, "+37069990000")
        click(R.id.tvForgotPassword)
        idle()
        assertEquals(R.id.resetFragment, destination())
        assertEquals("+37069990000", text(R.id.etPhone))
        click(R.id.btnContinue)
        waitUntil { text(R.id.tvError) == "No account with this phone number" }

        edit(R.id.etPhone, "+37060000001")
        click(R.id.btnContinue)
        waitUntil { destination() == R.id.resetConfirmFragment }
        assertTrue(sent.values().containsAll(listOf(AnalyticEvents.TAP_BUTTON, AnalyticEvents.RESET_PHONE_ENTERED)))
        val arguments = activity.currentFragment().requireArguments()
        assertEquals("+37060000001", arguments.getString("ARG_PHONE"))
        assertEquals(CreatePinType.RESET, arguments.get("ARG_CREATE_PIN_TYPE"))

        edit(R.id.etCode, "000000")
        click(R.id.btnConfirm)
        waitUntil { text(R.id.tvError) == "Wrong code" }
        click(R.id.tvResend)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(activity.getString(R.string.syrotra_lite_sdk_Message2FASent),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())

        val code = backend.smsCodes["+37060000001"]!!
        edit(R.id.etCode, code)
        click(R.id.btnConfirm)
        waitUntil { missingDestinations().any { it.contains(Integer.toHexString(R.id.setUpNewPasswordFragment)) && it.contains("ARG_SMS_CODE=$code") } }
        assertTrue(missingDestinations().last().contains("ARG_CREATE_PIN_TYPE=RESET"))
        waitUntil { sent.values().contains(AnalyticEvents.RESET_SMS_VALIDATED) }
    }
}
