/*
 * Formats an event's date and time as one readable string.
 */
package com.callevik.android.reviews.presentation

import com.callevik.android.reviews.domain.model.event.EventDate
import java.time.format.DateTimeFormatter

fun EventDate.toEventDateTimeString(prep: String): String {
    // prep is quoted as literal text, so it sits between the long date and the 12-hour time with
    // its AM/PM marker.
    val formatter = DateTimeFormatter.ofPattern("EEEE MMMM d, yyyy '$prep' h:mm a")
    return date.format(formatter)
}
