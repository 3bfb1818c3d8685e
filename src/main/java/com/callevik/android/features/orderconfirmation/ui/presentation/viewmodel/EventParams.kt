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
     * Transient delegate keeps the lazy value out of Java serialization; it is rebuilt from the
     * fields on first access after restore.
     */
    @delegate:Transient
    val shareable: ShareableEvent by lazy {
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

    @delegate:Transient
    val scheduleable: SchedulableEvent by lazy {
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
