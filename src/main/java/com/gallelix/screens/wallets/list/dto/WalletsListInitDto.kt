package com.gallelix.screens.wallets.list.dto

import java.io.Serializable

/** What the wallets list opens with: nothing preselected. */
class WalletsListInitDto : Serializable
