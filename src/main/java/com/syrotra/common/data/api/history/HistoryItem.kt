package com.syrotra.common.data.api.history

data class HistoryItem(val id: Int, val type: String?, val count: Int?)
