package com.gallelix.screens.banners.payin

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.syrotra.common.utils.FormattedString
import com.syrotra.common.utils.setVisible
import com.syrotra.common.utils.toHtmlSpannable
import com.gallelix.R
import com.gallelix.screens.dashboard.domain.dto.PayinDataForBannerDto
import kotlinx.android.synthetic.main.banner_payin.view.*

class PayinBannerView : FrameLayout {
    private var coinsCount: Int? = null
    private var minBuyValue: String? = null
    private var percentValue: String? = null
    private var changePercentValue: String? = null
    private var bannerKind: PayinBannerKind = PayinBannerKind.DEFAULT

    companion object {
        const val DEFAULT_MIN_BUY_VALUE = "2"
        const val DEFAULT_PERCENT_VALUE = "1"
        const val DEFAULT_CHANGE_PERCENT_VALUE = "250"
        const val DEFAULT_COINS_VALUE = 18
    }

    constructor(context: Context) : super(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.banner_payin, this)
        setupDefaultBanner()
    }

    fun setValues(data: PayinDataForBannerDto) {
        coinsCount = data.coinsCount
        minBuyValue = data.minBuyValue
        percentValue = data.fromPercentValue
        changePercentValue = data.fromFiatValue
        if (data.isFreeFee) {
            setBannerKind(PayinBannerKind.ZERO_FEE)
        } else setBannerKind(PayinBannerKind.DEFAULT)
    }

    fun setBannerKind(banner: PayinBannerKind) {
        bannerKind = banner
        invalidateBanner()
    }

    private fun invalidateBanner() {
        when (bannerKind) {
            PayinBannerKind.DEFAULT -> {
                setupDefaultBanner()
            }
            PayinBannerKind.ZERO_FEE -> {
                setupZeroFeeBanner()
            }
        }
    }

    private fun setupZeroFeeBanner() {
        setupViews()
        tvPayinPromoTitle.text = context.getString(R.string.dashboard_payin_zero_fee_title_html).toHtmlSpannable()
        tvPayinPromoDescription.text = context.getString(R.string.dashboard_payin_zero_fee_desc)
    }

    private fun setupDefaultBanner() {
        setupViews()
        tvPayinPromoTitle.text = context.getString(R.string.dashboard_payin_title_html).toHtmlSpannable()
        tvPayinPromoDescription.text = FormattedString.dashboard_payin_desc_html(
            minBuyValue = minBuyValue ?: DEFAULT_MIN_BUY_VALUE,
            percentValueBuy = percentValue ?: DEFAULT_PERCENT_VALUE,
            percentValueSellBuy = changePercentValue ?: DEFAULT_CHANGE_PERCENT_VALUE
        ).toHtmlSpannable()
    }

    private fun setupViews() {
        val coinsCountDefault = coinsCount ?: DEFAULT_COINS_VALUE
        tvPayinBenefitsCoins.text = FormattedString.coins_count(coinsCountDefault.toString())

        ivPayinPromoDefault.setVisible(bannerKind == PayinBannerKind.DEFAULT)
        ivPayinPromoZeroFee.setVisible(bannerKind == PayinBannerKind.ZERO_FEE)
    }
}
