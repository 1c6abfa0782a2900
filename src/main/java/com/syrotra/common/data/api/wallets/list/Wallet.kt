package com.syrotra.common.data.api.wallets.list

import java.io.Serializable

class Wallet : Serializable
