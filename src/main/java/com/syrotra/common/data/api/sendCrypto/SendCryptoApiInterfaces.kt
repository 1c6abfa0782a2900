package com.syrotra.common.data.api.sendCrypto

interface SendCryptoApiInterfaces
