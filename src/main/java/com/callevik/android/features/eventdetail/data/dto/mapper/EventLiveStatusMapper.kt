/*
 * Translates the nullable live-status DTO enum into the domain EventLiveStatus, creating a new
 * instance for each mapped value.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.EventLiveStatusDto
import com.callevik.android.features.eventdetail.domain.model.EventLiveStatus

/**
 * Null, and any DTO value not listed, falls to else and becomes Incomplete, which matches an
 * explicit INCOMPLETE.
 */
fun EventLiveStatusDto?.toDomain(): EventLiveStatus = when (this) {
    EventLiveStatusDto.UNSAVED -> EventLiveStatus.Unsaved()
    EventLiveStatusDto.LIVE -> EventLiveStatus.Live()
    EventLiveStatusDto.COMPLETED -> EventLiveStatus.Completed()
    EventLiveStatusDto.CANCELED -> EventLiveStatus.Canceled()
    EventLiveStatusDto.INCOMPLETE -> EventLiveStatus.Incomplete()
    EventLiveStatusDto.STARTED -> EventLiveStatus.Started()
    EventLiveStatusDto.ENDED -> EventLiveStatus.Ended()
    EventLiveStatusDto.DELETED -> EventLiveStatus.Deleted()
    else -> EventLiveStatus.Incomplete()
}
