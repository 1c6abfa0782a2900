package com.gallelix.screens.notifications.domain.dto

import java.io.Serializable

/** A push notification as it reaches the app: its data. */
data class PushModel(val data: Map<String, String>?) : Serializable
