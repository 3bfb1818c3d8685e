/*
 * Holds what SeriesEventCardHolder binds: analytics category, an optional preloaded event and its
 * id, the selected-id LiveData, and a tap callback receiving the id.
 */
package com.callevik.attendee.event.holders

import androidx.lifecycle.LiveData
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.DestinationEvent

class SeriesEventCardRow(
        val category: GACategory,
        val event: DestinationEvent?,
        val eventId: String,
        var selectedEventId: LiveData<String>,
        val onClick: (eventId: String) -> Unit,
) : BaseRow(SeriesEventCardHolder.newInstance)
