package com.gallelix.screens.predictions.list.data

import android.content.Context
import javax.inject.Inject

/** Keeps what the larger program's screens cache in the "prediction_storage" preferences; clear() forgets it. */
class PredictionStorage @Inject constructor(context: Context) {
    private val preferences = context.getSharedPreferences("prediction_storage", Context.MODE_PRIVATE)

    fun clear() = preferences.edit().clear().apply()
}
