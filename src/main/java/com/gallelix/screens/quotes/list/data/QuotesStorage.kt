package com.gallelix.screens.quotes.list.data

import android.content.Context
import javax.inject.Inject

/** Keeps what the larger program's screens cache in the "quotes_storage" preferences; reset() forgets it. */
class QuotesStorage @Inject constructor(context: Context) {
    private val preferences = context.getSharedPreferences("quotes_storage", Context.MODE_PRIVATE)

    fun reset() = preferences.edit().clear().apply()
}
