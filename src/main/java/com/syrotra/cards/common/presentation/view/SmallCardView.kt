/*
 * Inflates a compact card layout and fills it from a Card. The card type chooses the icon, and for
 * plastic cards the access type also decides whether the gray icon is used. The number field shows
 * at most the last four characters. Subclasses override init to change which layout is inflated.
 */
package com.syrotra.cards.common.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import com.syrotra.cards.R
import com.syrotra.cards.screens.loadCard.domain.dto.Card
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.CardType
import com.syrotra.common.presentation.SyrotraCommon

/** Small card view */
open class SmallCardView : FrameLayout {

    constructor(context: Context) : this(context, null)

    /**
     * init is open and called from this constructor, so a subclass override runs before the
     * subclass's own fields are initialised.
     */
    constructor(context: Context, @Nullable attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    open fun init() {
        inflate(context, R.layout.view_small_card_view, this)
    }

    /* Set up cards data */
    fun setup(card: Card?) {
        // A null card gives a null cardType, which falls into else and leaves the image unchanged.
        when (card?.cardType) {
            CardType.PLASTIC -> if (SyrotraCommon.accessType() == AccessType.LITE_SDK_ACCESS) {
                findViewById<ImageView>(R.id.imageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_walletto_gray))
            } else {
                findViewById<ImageView>(R.id.imageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_walletto))
            }
            CardType.VIRTUAL -> findViewById<ImageView>(R.id.imageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_virtual_card))
            CardType.KOKARD -> findViewById<ImageView>(R.id.imageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dark_card))
            else -> {}
        }

        // The safe calls skip these lines when the inflated layout has no tvCardNumber view.
        findViewById<TextView>(R.id.tvCardNumber)?.setTextColor(ContextCompat.getColor(context, R.color.card_text_color))
        findViewById<TextView>(R.id.tvCardNumber)?.text = getCardNumber(card)
    }

    /* Returns last 4 digits of card number */
    private fun getCardNumber(card: Card?): String {
        // For example, "1234567890123456" has length 16, so substring(12, 16) returns "3456".
        // "1234" or a shorter number is returned whole, and a null card or a null number gives "".
        return if (card != null && card.number != null && card.number!!.length > 4) {
            card.number!!.substring(card.number!!.length - 4, card.number!!.length)
        } else card?.number ?: ""
    }
}
