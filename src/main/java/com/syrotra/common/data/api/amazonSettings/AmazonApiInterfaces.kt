package com.syrotra.common.data.api.amazonSettings

interface AmazonApiInterfaces
