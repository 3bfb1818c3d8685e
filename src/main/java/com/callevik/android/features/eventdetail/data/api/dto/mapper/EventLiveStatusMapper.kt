/*
 * Maps the nullable live-status DTO onto the domain EventLiveStatus, building a fresh instance on
 * each call.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.EventLiveStatusDto
import com.callevik.android.features.eventdetail.domain.model.EventLiveStatus

/**
 * Maps EventLiveStatusDto to domain EventLiveStatus; a missing status maps to Incomplete.
 */
internal fun EventLiveStatusDto?.toDomain(): EventLiveStatus {
    // The else branch catches null as well as any DTO constant not listed here. A newly added
    // constant therefore becomes Incomplete instead of causing a compile error.
    return when (this) {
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
}
