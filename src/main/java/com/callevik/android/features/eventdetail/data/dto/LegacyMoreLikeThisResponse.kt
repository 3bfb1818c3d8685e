/*
 * Gson data holder for a paged legacy response carrying a list of related events.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.destination.DestinationEvent
import com.google.gson.annotations.SerializedName

/**
 * Pairs the paging info with the events array parsed from the same response.
 */
class LegacyMoreLikeThisResponse(
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("events")
    val events: List<DestinationEvent>
)
