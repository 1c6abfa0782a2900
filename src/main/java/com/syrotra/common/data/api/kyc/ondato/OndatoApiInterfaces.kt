package com.syrotra.common.data.api.kyc.ondato

interface OndatoApiInterfaces
