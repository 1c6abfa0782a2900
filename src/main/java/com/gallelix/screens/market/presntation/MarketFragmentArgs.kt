package com.gallelix.screens.market.presntation

import android.os.Bundle
import androidx.core.os.bundleOf
import com.gallelix.screens.market.data.dto.InitDto

data class MarketFragmentArgs(val initDto: InitDto) {
    fun toBundle(): Bundle = bundleOf("initDto" to initDto)
}
