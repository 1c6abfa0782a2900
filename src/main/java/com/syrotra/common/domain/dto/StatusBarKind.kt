package com.syrotra.common.domain.dto

/** How a screen wants the status bar: dark icons on a light screen, light icons on a dark one, or left alone. */
enum class StatusBarKind { None, Light, Darkterium }
