/*
 * Builds a plain-text share intent for an event. toIntent wraps the title in a sharing string and
 * builds the subject from that wrapped title. It gets the body from composeIntentBody, which adds
 * the date when a schedule exists and the venue when it is non-empty, then always ends with the
 * url. formatDate hands the schedule to the formatter and capitalizes the first character of the
 * result.
 */
package com.callevik.android.features.eventdetails.presentation

import android.content.Intent
import android.content.res.Resources
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.shared.R
import java.util.Locale

class ShareableEvent(
    val title: String,
    private val url: String,
    private val venue: String,
    private val online: Boolean,
    private val schedule: ZonedDateTimeRange?,
    private val hideStartTime: Boolean,
) {

    /**
     * The subject goes through two string resources, because it is built from the already wrapped
     * title rather than the raw one.
     */
    fun toIntent(resources: Resources, formatter: EventDateTimeFormatter): Intent {
        val intentTitle = resources.getString(R.string.event_detail_sharing_body, title)
        val intentSubject = resources.getString(R.string.event_detail_sharing_subject_line, intentTitle)
        val intentBody = composeIntentBody(intentTitle, resources, formatter)

        return Intent(Intent.ACTION_SEND).apply {
            setType("text/plain")
            putExtra(Intent.EXTRA_TEXT, intentBody)
            putExtra(Intent.EXTRA_TITLE, intentTitle)
            putExtra(Intent.EXTRA_SUBJECT, intentSubject)
        }
    }

    @Suppress("DEPRECATION")
    private fun composeIntentBody(title: String, resources: Resources, formatter: EventDateTimeFormatter): String {

        // Sections are separated by blank lines, so with no schedule and an empty venue the body
        // is just the title, a blank line and the url.
        return buildString {
            append("$title")
            if (schedule != null) {
                append("\n\n")
                append(resources.getString(R.string.event_detail_sharing_date, formatDate(formatter)))
            }

            if (venue.isNotEmpty()) {
                append("\n\n")
                append(resources.getString(R.string.event_detail_sharing_location, venue))
            }
            append("\n\n")
            append(url)
        }
    }

    /**
     * Returns an empty string when schedule is null, although composeIntentBody only calls it when
     * a schedule exists.
     */
    private fun formatDate(formatter: EventDateTimeFormatter): String {
        return schedule?.let {
            formatter.formatEventDate(it, hideStartTime, online).let { date ->
                if (date.isNotEmpty()) {
                    // Capitalize the first character of the formatted date
                    return@let buildString {
                        // Only a lowercase first character changes, using English casing on any
                        // device locale, so "friday at noon" becomes "Friday at noon".
                        if (date[0].isLowerCase()) {
                            append(date[0].titlecase(Locale.ENGLISH))
                        } else {
                            append(date[0].toString())
                        }
                        append(date.substring(1))
                    }
                }
                date
            }
        } ?: ""
    }
}
