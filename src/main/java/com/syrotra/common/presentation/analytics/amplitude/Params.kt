/*
 * Pairs each parameter-key constant with a fixed snake_case string, exposed through value, so the
 * key text stays separate from the constant's name.
 */
package com.syrotra.common.presentation.analytics.amplitude

enum class Params(val value: String) {
    PUSH_TOKEN("push_token"),

    SCREEN_NAME("screen_name"),
    BUTTON_NAME("button_name"),

    COUNTRY("country"),
    STATUS("status"),
    TYPE("type"),
    CURRENCY("currency"),
    COUNT_OF_SCREEN("count_of_screen"),
    TOTAL("total"),
    PLATFORM("platform"),

    STORY_NAME("story_name"),
    ID("id")
}
