package com.gallelix.screens.wallets.list.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import com.gallelix.screens.wallets.list.dto.WalletsListInitDto

data class WalletsListFragmentArgs(val initDto: WalletsListInitDto) {
    fun toBundle(): Bundle = bundleOf("initDto" to initDto)
}
