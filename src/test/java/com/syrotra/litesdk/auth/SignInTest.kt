package com.syrotra.litesdk.auth

import android.Manifest
import android.os.Looper
import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.syrotra.TestBackend
import com.syrotra.TestBackend.currentFragment
import com.syrotra.TestBackend.missingDestinations
import com.syrotra.TestBackend.navHost
import com.syrotra.TestBackend.openLiteScreen
import com.syrotra.TestBackend.waitUntil
import com.syrotra.common.data.api.ApiSyrotra
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.presentation.Commons
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLiteSDK
import com.syrotra.litesdk.screens.activity.SyrotraLiteSDKActivity
import com.syrotra.litesdk.screens.auth.signIn.presentation.SignInFragment
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto.SignUpEmailType
import com.syrotra.litesdk.screens.auth.signUpEmail.presentation.SignUpEmailFragment
import com.syrotra.litesdk.screens.auth.signIn2faConfirm.presentation.SignIn2faConfirmFragment
import com.syrotra.backend.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var activity: SyrotraLiteSDKActivity

    private fun open() = openLiteScreen(Screens.AUTHORIZATION).also { activity = it }

    private fun signIn(phone: String, password: String) {
        activity.findViewById<EditText>(R.id.etPhone).setText(phone)
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        activity.findViewById<TextView>(R.id.btnSignIn).performClick()
    }

    private fun destination() = activity.navHost().navController.currentDestination!!.id

    private fun error() = activity.findViewById<TextView>(R.id.tvError).text.toString()

    @Test
    fun hostAppOpensTheSignInScreen() {
        open()
        assertTrue(activity.currentFragment() is SignInFragment)
        assertTrue(activity.activityComponent() === activity.activityComponent())
        activity.permissionRepository.requestPermissions(arrayOf(Manifest.permission.CAMERA), 3)
        assertEquals(3, shadowOf(activity).lastRequestedPermission.requestCode)

        val languages = activity.getSharedPreferences("pref_language", Context.MODE_PRIVATE)
        assertEquals(AccessType.LITE_SDK_ACCESS.defLocale.language, languages.getString("crpt_def_language", null))
        assertEquals(AccessType.LITE_SDK_ACCESS.defLocale, LanguageSetting.getLanguage(activity))
        languages.edit().putString("crpt_def_language", "kept").commit()
        val second = Robolectric.buildActivity(SyrotraLiteSDKActivity::class.java, activity.intent).setup()
        assertEquals("kept", languages.getString("crpt_def_language", null))

        activity.permissionRepository.requestPermissions(arrayOf(Manifest.permission.CAMERA), 4)
        assertEquals(4, shadowOf(second.get()).lastRequestedPermission.requestCode)
        second.pause().stop().destroy()
        activity.permissionRepository.requestPermissions(arrayOf(Manifest.permission.CAMERA), 5)
        assertEquals(4, shadowOf(second.get()).lastRequestedPermission.requestCode)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signInStoresTokensAndOpensTheStepTheAnswerCallsFor() {
        open()
        val auth = Commons.instance.commonComponent.syrotraAuth()
        val events = Commons.instance.commonComponent.analyticsPresenter().events.map { it.event }.test()
        auth.accessToken = "stale"
        signIn("+370 6000 0001", "Secret-123")
        waitUntil { destination() == R.id.createPinFragment }
        assertEquals("sign_in", activity.currentFragment().requireArguments().get("ARG_CREATE_PIN_TYPE"))
        assertNotNull(auth.accessToken)
        assertNotEquals("stale", auth.accessToken)
        waitUntil { events.values().contains(AnalyticEvents.SIGN_IN_PHONE_PWD_ENTERED) }
        assertEquals(AnalyticEvents.SIGN_IN_STARTED, events.values().first())

        open()
        signIn("+37060000002", "Secret-123")
        waitUntil { destination() == R.id.signUpEmailFragment }
        assertEquals(SignUpEmailType.SETUP_EMAIL, activity.currentFragment().requireArguments().get(SignUpEmailFragment.ARG_SIGN_UP_EMAIL_TYPE))

        open()
        signIn("+37060000004", "Old-secret-1")
        waitUntil { missingDestinations().any { it.contains(Integer.toHexString(R.id.setUpNewPasswordFragment)) } }
        assertTrue(missingDestinations().last().contains("ARG_OLD_PASSWORD=Old-secret-1"))
    }

    @Test
    fun twoFactorAccountGoesToTheConfirmStep() {
        open()
        signIn("+37060000003", "Secret-123")
        waitUntil { destination() == R.id.signIn2faConfirmFragment }
        val arguments = activity.currentFragment().requireArguments()
        assertEquals("+37060000003", arguments.getString(SignIn2faConfirmFragment.ARG_PHONE))
        assertEquals("Secret-123", arguments.getString(SignIn2faConfirmFragment.ARG_PASSWORD))
        assertNotNull(arguments.getString(SignIn2faConfirmFragment.ARG_SESSION_ID))
        assertEquals("ca*****************om", arguments.getString(SignIn2faConfirmFragment.ARG_HIDDEN_EMAIL))
        assertTrue(activity.findViewById<TextView>(R.id.tvCodeSent).text.contains("ca*****************om"))
    }

    @Test
    fun failuresAreShown() {
        open()
        val auth = Commons.instance.commonComponent.syrotraAuth()
        auth.accessToken = "stale"
        signIn("+37060000001", "wrong")
        waitUntil { error().isNotEmpty() }
        assertEquals("Wrong phone number or password", error())
        assertNull(auth.accessToken)
        assertEquals(R.id.signInFragment, destination())

        val stopped = StubBackend().start().also { it.stop() }
        System.setProperty(ApiSyrotra.SERVER_PROPERTY, stopped.url)
        signIn("+37060000001", "Secret-123")
        waitUntil { error() == activity.getString(R.string.pqrlib_no_connection) }
    }

    @Test
    fun eyeAndForgotPassword() {
        open()
        val password = activity.findViewById<EditText>(R.id.etPassword)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        activity.findViewById<View>(R.id.ivEye).performClick()
        assertTrue(password.transformationMethod !is PasswordTransformationMethod)
        activity.findViewById<View>(R.id.ivEye).performClick()
        assertTrue(password.transformationMethod is PasswordTransformationMethod)

        activity.findViewById<EditText>(R.id.etPhone).setText("+37060000001")
        activity.findViewById<TextView>(R.id.tvForgotPassword).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.resetFragment, destination())
        assertEquals("+37060000001", activity.currentFragment().requireArguments().getString("ARG_PHONE"))
    }

    @Test
    fun navigationWithARunningActivity() {
        open()
        val navigation = SyrotraLiteSDK.INSTANCE!!.liteNavigationManager
        navigation.navigateToExchange("BTC", "ETH")
        assertTrue(missingDestinations().last().contains("ExchangeInitDto(currencyTo=ETH, currencyFrom=BTC)"))
        navigation.navigateToReceive(null)
        assertTrue(missingDestinations().last().contains("ARG_INIT=ReceiveInitDto(wallet=null)"))
        navigation.navigateToPayinByCard(null)
        assertTrue(missingDestinations().last().contains("ARG_WALLET=null"))

        SyrotraCommon.INSTANCE!!.accessType = AccessType.FULL_ACCESS
        val before = missingDestinations().size
        navigation.openDeeplink(Screens.VISA_PAYMENT)
        val requested = missingDestinations().drop(before)
        assertEquals(4, requested.size)
        assertTrue(requested[0].contains("ffffffff"))
        assertTrue(requested[1].contains(Integer.toHexString(R.id.bottom_menu_card)))
        assertTrue(requested[2].contains(Integer.toHexString(R.id.selectCardFragment)))
        assertTrue(requested[3].contains(Integer.toHexString(R.id.cardPaymentFragment)) && requested[3].contains("ARG_CARD_TYPE=PLASTIC"))

        SyrotraCommon.INSTANCE!!.accessType = AccessType.LITE_SDK_ACCESS
        navigation.popToMain()
        assertTrue(activity.isFinishing)
    }
}
