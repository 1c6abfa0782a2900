package com.gallelix.screens.common.domain.dto

/** The screens the app's shortcuts open; the names are those of Screens. */
enum class SyrotraScreens { TOPUP, HISTORY, SUPPORT_CHAT }
