/*
 * Holds the display strings for one session's date and time, as blank placeholders while loading
 * or as caller-supplied values once content is ready.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.ui.Placeholder

sealed class SessionState(
    val year: String,
    val dayOfWeek: String,
    val monthOfYear: String,
    val dayOfMonth: String,
    val time: String,
    val soldOut: Boolean,
    val isCurrentYear: Boolean
) {
    /**
     * Runs of spaces reserve text width, for example 30 for the weekday and 8 for the year, while
     * dayOfMonth stays empty; it also implements Placeholder.
     */
    data object Loading : SessionState(
        year = " ".repeat(8),
        dayOfWeek = " ".repeat(30),
        monthOfYear = " ".repeat(20),
        dayOfMonth = "",
        time = " ".repeat(20),
        soldOut = false,
        isCurrentYear = false
    ), Placeholder

    /**
     * Copies all seven values up unchanged and does no formatting itself.
     */
    class Content(
        year: String,
        dayOfWeek: String,
        monthOfYear: String,
        dayOfMonth: String,
        time: String,
        soldOut: Boolean,
        isCurrentYear: Boolean
    ) : SessionState(
        year = year,
        dayOfWeek = dayOfWeek,
        monthOfYear = monthOfYear,
        dayOfMonth = dayOfMonth,
        time = time,
        soldOut = soldOut,
        isCurrentYear = isCurrentYear,
    )
}
