/*
 * Gson model for a paged response that exposes the JSON "events" array as sessions, next to its
 * pagination block.
 */
package com.callevik.android.features.eventdetail.datalegacy.dto.mapper

import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.destination.DestinationEvent
import com.google.gson.annotations.SerializedName

class LegacyEventSessionsResponse(
    @SerializedName("pagination") val pagination: Pagination,
    @SerializedName("events") val sessions: List<DestinationEvent>
)
