package com.syrotra.common.data.api.kyc

interface KycApiInterfaces
