package com.syrotra.common.domain.dto

/** Switches of a build: what it lets the user reach. */
enum class Property { ALLOW_SELECT_SERVER }
