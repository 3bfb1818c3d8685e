/*
 * Describes one selectable series date; destinationEventId is compared with eventId to mark
 * selection, and onClick receives the tapped id and event.
 */
package com.callevik.attendee.adapters.holders.event

import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.utilities.Analytics

class SeriesDateRow(
        val category: Analytics.GACategory,
        val eventId: String,
        val destinationEventId: String,
        val onClick: (String, DestinationEvent) -> Unit
) : BaseRow(SeriesDateHolder.newInstance)
