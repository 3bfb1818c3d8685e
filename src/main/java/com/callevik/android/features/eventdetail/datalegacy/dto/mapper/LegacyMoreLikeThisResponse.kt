/*
 * Gson model for a paged response that pairs its pagination block with the events read from the
 * JSON "events" array.
 */
package com.callevik.android.features.eventdetail.datalegacy.dto.mapper

import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.destination.DestinationEvent
import com.google.gson.annotations.SerializedName

class LegacyMoreLikeThisResponse(
    @SerializedName("pagination") val pagination: Pagination,
    @SerializedName("events") val events: List<DestinationEvent>
)
