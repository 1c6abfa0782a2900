package com.gallelix.screens.predictions.list.presentation.howItWorks

import android.content.Context
import javax.inject.Inject

/** Keeps what the larger program's screens cache in the "how_it_works_prediction_storage" preferences; clear() forgets it. */
class HowItsWorksPredictionStorage @Inject constructor(context: Context) {
    private val preferences = context.getSharedPreferences("how_it_works_prediction_storage", Context.MODE_PRIVATE)

    fun clear() = preferences.edit().clear().apply()
}
