/*
 * Changes only which layout SmallCardView inflates. The gray variant is used under
 * LITE_SDK_ACCESS, and setup is inherited unchanged.
 */
package com.syrotra.cards.common.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Nullable
import com.syrotra.cards.R
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.presentation.SyrotraCommon

/** Small card view without details */
class SmallestCardView: SmallCardView {

    constructor(context: Context): super(context, null)
    constructor(context: Context, @Nullable attrs: AttributeSet?): super(context, attrs)

    /**
     * Runs during the superclass constructor, so it uses only context and the static SyrotraCommon
     * and reads no field of this class.
     */
    override fun init() {
        if (SyrotraCommon.accessType() == AccessType.LITE_SDK_ACCESS) {
            inflate(context, R.layout.view_smallest_card_gray_view, this)
        } else {
            inflate(context, R.layout.view_smallest_card_view, this)
        }
    }
}
