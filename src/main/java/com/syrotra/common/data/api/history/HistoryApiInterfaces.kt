package com.syrotra.common.data.api.history

interface HistoryApiInterfaces
