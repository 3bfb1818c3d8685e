/*
 * Holds the purchased event's details as a Serializable value. On every read it derives from them
 * the objects used to share the event and to add it to the calendar. Neither derived object is
 * stored as a field.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel

import com.callevik.android.language.core.time.DateAndTime
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.platform.models.SchedulableEvent
import java.io.Serializable
import java.time.ZonedDateTime

class EventParams(
    val id: String,
    val name: String,
    val image: String?,
    val summary: String,
    val url: String,
    val start: String?,
    val end: String?,
    val venue: String?,
    val online: Boolean
) : Serializable {
    /**
     * Computed from the fields on each access, so nothing extra is kept in Java serialization
     * and it is available after restore.
     */
    val shareable: ShareableEvent get() = run {
        // A missing venue or start becomes an empty string, and the share source is always
        // order_confirmation.
        ShareableEvent(
            id = id,
            url = url,
            name = name,
            venueDisplayAddress = venue.orEmpty(),
            displayDateTime = start.orEmpty(),
            analyticsLabel = null,
            isSuggested = false,
            shareSource = "order_confirmation"
        )
    }

    /**
     * Start and end are parsed only when DateAndTime reports them Valid. An absent or invalid
     * start falls back to the current time, while an absent or invalid end stays null.
     */
    val scheduleable: SchedulableEvent get() = run {
        SchedulableEvent(
            id = id,
            name = name,
            summary = summary,
            url = url,
            start = start?.let { dateAndTime ->
                (DateAndTime(dateAndTime) as? DateAndTime.Valid)?.let { valid ->
                    ZonedDateTime.parse(valid.isoValue)
                }
            } ?: ZonedDateTime.now(),
            end = end?.let { dateAndTime ->
                (DateAndTime(dateAndTime) as? DateAndTime.Valid)?.let { valid ->
                    ZonedDateTime.parse(valid.isoValue)
                }
            },
            venue = venue
        )
    }
}
