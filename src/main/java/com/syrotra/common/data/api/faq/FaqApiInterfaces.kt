package com.syrotra.common.data.api.faq

interface FaqApiInterfaces
