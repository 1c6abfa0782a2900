package com.syrotra.common.data.api.payIn

interface ApiPayInInterfaces
