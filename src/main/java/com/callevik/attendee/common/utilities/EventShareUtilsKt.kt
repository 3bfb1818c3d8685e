/*
 * Maps a DestinationEvent to a ShareableEvent, taking the venue address only when a venue exists
 * and formatting the date with DestinationFormatUtils.
 */
@file:JvmName("EventShareUtilsKt")

package com.callevik.attendee.common.utilities

import android.content.Context
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.models.destination.DestinationEvent

fun DestinationEvent.toShareableEvent(context: Context) = ShareableEvent(
        id = publicObjectId,
        url = url,
        name = name,
        venueDisplayAddress = venue?.displayAddress,
        displayDateTime = DestinationFormatUtils.eventDate(this),
)
