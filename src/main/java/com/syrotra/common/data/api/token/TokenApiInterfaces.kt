package com.syrotra.common.data.api.token

interface TokenApiInterfaces
