package com.gallelix

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.amplitude.api.Amplitude
import com.gallelix.screens.banners.payin.PayinBannerView
import com.gallelix.screens.dashboard.domain.dto.PayinDataForBannerDto
import com.syrotra.TestBackend.freshApp
import com.syrotra.TestBackend.freshProcess
import com.syrotra.cards.common.presentation.view.SmallCardView
import com.syrotra.cards.common.presentation.view.SmallestCardView
import com.syrotra.cards.screens.loadCard.domain.dto.Card
import com.syrotra.common.data.api.exchange.offer.ExchangeOfferResponse
import com.syrotra.common.data.api.wallets.list.IPaymentEntity
import com.syrotra.common.databinding.ItemHistoryElementBinding
import com.syrotra.common.domain.dto.CardType
import com.syrotra.common.domain.dto.Price
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsType
import com.syrotra.litesdk.SyrotraLiteSDK
import com.syrotra.transactions.screens.exchange.confirmation.domain.dto.ExchangeConfirmationInitDto
import com.syrotra.transactions.screens.exchange.confirmation.presentation.ExchangeConfirmationViewState
import com.syrotra.transactions.screens.exchange.main.domain.entity.AmountEntity
import com.syrotra.transactions.screens.exchange.main.presentation.ExchangeViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    @Test
    fun cardViewsShowTheCardAndItsLastDigits() {
        freshProcess()
        SyrotraLiteSDK.getInstance(app)
        val view = SmallCardView(app)
        val image = view.findViewById<ImageView>(R.id.imageView)
        val number = view.findViewById<TextView>(R.id.tvCardNumber)
        view.setup(Card(CardType.PLASTIC, "4111222233334444"))
        assertEquals(R.drawable.ic_walletto_gray, image.resId())
        assertEquals("4444", number.text.toString())
        assertEquals(app.getColor(R.color.card_text_color), number.currentTextColor)
        view.setup(Card(CardType.VIRTUAL, "123"))
        assertEquals(R.drawable.ic_virtual_card, image.resId())
        assertEquals("123", number.text.toString())
        view.setup(Card(null, null))
        assertEquals(R.drawable.ic_virtual_card, image.resId())
        assertEquals("", number.text.toString())
        view.setup(null)
        assertEquals(R.drawable.ic_virtual_card, image.resId())
        assertEquals(R.drawable.ic_walletto_gray, SmallestCardView(app).findViewById<ImageView>(R.id.imageView).resId())

        freshApp()
        view.setup(Card(CardType.PLASTIC, "1"))
        assertEquals(R.drawable.ic_walletto, image.resId())
        view.setup(Card(CardType.KOKARD, "1"))
        assertEquals(R.drawable.ic_dark_card, image.resId())
        assertEquals(R.drawable.ic_walletto, SmallestCardView(app).findViewById<ImageView>(R.id.imageView).resId())
    }

    @Test
    fun historyRowBindsItsViews() {
        val parent = FrameLayout(app)
        val inflater = LayoutInflater.from(app)
        val binding = ItemHistoryElementBinding.inflate(inflater, parent, false)
        assertEquals(0, parent.childCount)
        listOf(binding.amount, binding.fiatAmount, binding.image, binding.imageStatus, binding.title, binding.typeFull).forEach { assertNotNull(it) }
        assertTrue(binding.root === binding.llHistoryItem)
        ItemHistoryElementBinding.inflate(inflater, parent, true)
        assertEquals(1, parent.childCount)
        val incomplete = LinearLayout(app)
        listOf(R.id.amount, R.id.fiatAmount, R.id.image, R.id.imageStatus).forEach { id ->
            incomplete.addView(if (id == R.id.image || id == R.id.imageStatus) androidx.appcompat.widget.AppCompatImageView(app).apply { this.id = id } else TextView(app).apply { this.id = id })
        }
        val error = runCatching { ItemHistoryElementBinding.bind(incomplete) }.exceptionOrNull()!!
        assertTrue(error is NullPointerException && error.message!!.endsWith("id/title"))
    }

    @Test
    fun payinBannerShowsDefaultsOrGivenValues() {
        freshApp()
        val banner = PayinBannerView(app)
        fun text(id: Int) = banner.findViewById<TextView>(id).text.toString()
        fun shown(id: Int) = banner.findViewById<ImageView>(id).visibility == android.view.View.VISIBLE
        assertEquals("Buy crypto with your card", text(R.id.tvPayinPromoTitle))
        assertEquals("From 2 EUR, with a fee from 1% and up to 250% growth", text(R.id.tvPayinPromoDescription))
        assertEquals("18 coins to choose from", text(R.id.tvPayinBenefitsCoins))
        assertTrue(shown(R.id.ivPayinPromoDefault) && !shown(R.id.ivPayinPromoZeroFee))
        banner.setValues(PayinDataForBannerDto(25, "5", "2", "300", isFreeFee = false))
        assertEquals("From 5 EUR, with a fee from 2% and up to 300% growth", text(R.id.tvPayinPromoDescription))
        assertEquals("25 coins to choose from", text(R.id.tvPayinBenefitsCoins))
        banner.setValues(PayinDataForBannerDto(25, "5", "2", "300", isFreeFee = true))
        assertEquals("Buy crypto with zero fee", text(R.id.tvPayinPromoTitle))
        assertEquals(app.getString(R.string.dashboard_payin_zero_fee_desc), text(R.id.tvPayinPromoDescription))
        assertTrue(!shown(R.id.ivPayinPromoDefault) && shown(R.id.ivPayinPromoZeroFee))
    }

    @Test
    fun amplitudeGetsTheAppsEventsAndIdentity() {
        val syrotra = freshApp()
        val amplitude = Amplitude.getInstance()
        assertEquals("YOUR_AMPLITUDE_API_KEY", amplitude.apiKey)
        assertTrue(amplitude.isForegroundTracking)
        syrotra.analyticsPresenter.sendEvent(AnalyticEvents.TAP_BUTTON, params = mapOf("button_name" to "next"))
        syrotra.analyticsPresenter.sendEvent(AnalyticEvents.VERO_LOG_IN, AnalyticsType.VERO)
        assertEquals("tap_button", amplitude.events.last().first)
        assertEquals("next", amplitude.events.last().second.getString("button_name"))

        syrotra.amplitudeAdapter.updateIdentity(hashMapOf("plan" to "gold"))
        val properties = amplitude.userProperties
        assertEquals("1", properties.getString("week_number"))
        assertEquals("OTHER", properties.getString("server_type"))
        assertEquals("en", properties.getString("language_app"))
        assertEquals("none", properties.getString("user_id"))
        assertEquals("gold", properties.getString("plan"))
        assertTrue(properties.getString("app_version").endsWith(")"))
        assertTrue(properties.has("device_id") && properties.has("dpi") && properties.has("first_session_date"))
        Syrotra.component.syrotraAuth().saveLoginValue("+37060000001")
        syrotra.amplitudeAdapter.updateIdentity(null)
        assertEquals("+37060000001", amplitude.userProperties.getString("user_id"))
        assertEquals("gold", amplitude.userProperties.getString("plan"))
        syrotra.amplitudeAdapter.clear()
        syrotra.amplitudeAdapter.updateIdentity(null)
        assertEquals(listOf("language_app"), amplitude.userProperties.keys().asSequence().toList())
    }

    private fun <T> LiveData<T>.current(): T? = also { observeForever { } }.value

    @Test
    fun exchangeConfirmationStateFollowsOfferAndTarget() {
        val state = ExchangeConfirmationViewState()
        fun entity(code: String) = object : IPaymentEntity {
            override val currencyAmount = Price(BigDecimal.ONE, code)
        }
        state.initDto.value = ExchangeConfirmationInitDto(entity("BTC"), entity("USDT"), BigDecimal("0.5"), "BTC", "USDT")
        state.offerResponse.value = null
        assertEquals(BigDecimal.ZERO, state.amountTo.current())
        assertEquals(30L, state.validSeconds.current())
        assertEquals("0.5 BTC", state.payBtnText.current())
        state.formattedRateString.observeForever { }
        state.offerResponse.value = ExchangeOfferResponse(BigDecimal("21000"), BigDecimal("42000"), 45)
        assertEquals(BigDecimal("21000"), state.amountTo.value)
        assertEquals(45L, state.validSeconds.value)
        assertEquals("1 BTC = 42000 USDT", state.formattedRateString.value)
        state.initDto.value = ExchangeConfirmationInitDto(entity("BTC"), entity("EUR"), BigDecimal("0.5"), "BTC", "EUR")
        assertEquals("1 BTC = 42000 EUR", state.formattedRateString.value)
        state.offerUpdateProgressValue.value = 10
        assertEquals("0:35", state.offerUpdateTimeStr.current())
    }

    @Test
    fun exchangeAmountEntity() {
        val state = ExchangeViewState()
        AmountEntity.setAmountFromText(state, "1.5")
        AmountEntity.setAmountToText(state, "63000")
        AmountEntity.selectActiveInput(state, false)
        assertEquals("63000", state.amountToText.value)
        assertEquals(false, state.isAmountFromActive.value)
        AmountEntity.saveAmount(state)
        assertEquals(BigDecimal("1.5"), state.amountFrom.value)
        for (text in listOf("", "abc", "0", "0.00", null)) {
            AmountEntity.setAmountFromText(state, text)
            AmountEntity.saveAmount(state)
            assertEquals(BigDecimal("1.5"), state.amountFrom.value)
        }
    }
}
