/*
 * Holds one series date card's data and hands SeriesEventCardHolder.newInstance to BaseRow as its
 * holder factory.
 */
package com.callevik.attendee.legacy.event.holders

import androidx.lifecycle.LiveData
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.GACategory
import com.callevik.legacy.models.destination.DestinationEvent

/**
 * A null event makes the holder load it by eventId.
 */
class SeriesEventCardRow(
    val category: GACategory,
    val event: DestinationEvent?,
    val eventId: String,
    var selectedEventId: LiveData<String>,
    val onClick: ((String) -> Unit)
) : BaseRow(SeriesEventCardHolder.newInstance)
