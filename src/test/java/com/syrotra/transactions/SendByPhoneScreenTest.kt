package com.syrotra.transactions

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.gallelix.view.SyrotraLaunchActivity
import com.syrotra.TestBackend.backend
import com.syrotra.TestBackend.currentFragment
import com.syrotra.TestBackend.freshApp
import com.syrotra.TestBackend.missingDestinations
import com.syrotra.TestBackend.waitUntil
import com.syrotra.common.presentation.Commons
import com.syrotra.transactions.databinding.FragmentSendCryptoByPhoneBinding
import com.syrotra.transactions.screens.sendByPhone.presentation.SendByPhoneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SendByPhoneScreenTest {
    private lateinit var activity: SyrotraLaunchActivity
    private lateinit var binding: FragmentSendCryptoByPhoneBinding

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(phone: String) {
        freshApp()
        Commons.instance.commonComponent.syrotraAuth().accessToken = backend.openSession(phone)
        val intent = Intent(RuntimeEnvironment.getApplication(), SyrotraLaunchActivity::class.java).putExtra("EXTRA_NOTIFICATION_DEEPLINK", "SEND_BY_PHONE")
        activity = Robolectric.buildActivity(SyrotraLaunchActivity::class.java, intent).setup().get()
        idle()
        binding = (activity.currentFragment() as SendByPhoneFragment).binding
        waitUntil { binding.selectedWalletView.text.isNotEmpty() }
    }

    private fun transferTo(phone: String, amount: String) {
        binding.tvPhone.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etPhone)!!.setText(phone)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        binding.amountView.binding.etAmount.setText(amount)
        binding.btnTransfer.performClick()
    }

    @Test
    fun newUserSendsCryptoByPhone() {
        open("+37060000001")
        assertEquals("0.5 BTC", binding.selectedWalletView.text.toString())
        assertEquals("2 coins", binding.tvCoinsCount.text.toString())
        transferTo("37060000002", "0.01")
        assertEquals("+370 600 00002", binding.phoneView.text.toString())
        assertEquals("385 EUR", binding.amountView.binding.tvFiat.text.toString())
        waitUntil { missingDestinations().any { it.contains(Integer.toHexString(R.id.sendConfirmFragment)) } }
        assertTrue(missingDestinations().last().contains("ARG_TRANSACTION_TYPE=INTERNAL"))
    }

    @Test
    fun walletChoiceMaxAndValidation() {
        open("+37060000001")
        binding.minMaxView.binding.maxTitle.performClick()
        val amount = binding.amountView.binding.etAmount
        assertEquals("0.5", amount.text.toString())
        assertEquals(amount.length(), amount.selectionStart)
        amount.setText("1")
        assertEquals("Not enough BTC in the wallet", binding.amountView.errorText)
        assertEquals(activity.getColor(R.color.error_text), amount.currentTextColor)
        amount.setText("0.1")
        assertEquals("", binding.amountView.errorText)
        assertEquals(activity.getColor(R.color.amount_text), amount.currentTextColor)

        binding.selectedWalletView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(2, dialog.listView.adapter.count)
        shadowOf(dialog.listView).performItemClick(1)
        idle()
        assertEquals("250 USDT", binding.selectedWalletView.text.toString())
        assertEquals("", amount.text.toString())
    }

    @Test
    fun needKycDialogLetsKyc0BeSkipped() {
        open("+37060000005")
        transferTo("+37060000002", "0.001")
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.contains("KYC 0") == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { missingDestinations().any { it.contains(Integer.toHexString(R.id.sendConfirmFragment)) } }
    }
}
