/*
 * Gson data holder for a paged legacy response whose event list is exposed as sessions.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.destination.DestinationEvent
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "events" is bound to the property named sessions.
 */
class LegacyEventSessionsResponse(
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("events")
    val sessions: List<DestinationEvent>
)
