package com.callevik.android.features.eventdetail.domain.model

/** What the event's performers are called: its lineup, its speakers... */
enum class Kind(val value: String) {
    LINEUP("lineup"),
    SPEAKERS("speakers"),
    ;

    companion object {
        /** Matches the value case-insensitively; an unknown or empty value is a lineup. */
        fun fromString(value: String): Kind = entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: LINEUP
    }
}
