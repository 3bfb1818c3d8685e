/*
 * Translates the nullable legacy live-status enum into the domain EventLiveStatus, creating a new
 * instance for each mapped value.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.EventLiveStatus
import com.callevik.legacy.models.destination.EventLiveStatus as LegacyEventLiveStatus

/**
 * Null, and any legacy value not listed, falls to else and becomes Incomplete, the same result as
 * an explicit INCOMPLETE.
 */
fun LegacyEventLiveStatus?.toDomain(): EventLiveStatus = when (this) {
    LegacyEventLiveStatus.UNSAVED -> EventLiveStatus.Unsaved()
    LegacyEventLiveStatus.LIVE -> EventLiveStatus.Live()
    LegacyEventLiveStatus.COMPLETED -> EventLiveStatus.Completed()
    LegacyEventLiveStatus.CANCELED -> EventLiveStatus.Canceled()
    LegacyEventLiveStatus.INCOMPLETE -> EventLiveStatus.Incomplete()
    LegacyEventLiveStatus.STARTED -> EventLiveStatus.Started()
    LegacyEventLiveStatus.ENDED -> EventLiveStatus.Ended()
    LegacyEventLiveStatus.DELETED -> EventLiveStatus.Deleted()
    else -> EventLiveStatus.Incomplete()
}
