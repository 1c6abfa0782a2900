package com.syrotra.common.data.api.wallets

interface WalletApiInterfaces
