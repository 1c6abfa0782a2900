package com.syrotra.common.data.api.exchange

interface ApiExchangeInInterfaces
