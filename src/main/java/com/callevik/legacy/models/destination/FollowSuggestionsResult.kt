package com.callevik.legacy.models.destination

import com.google.gson.annotations.SerializedName

/**
 * One entry of a follow-suggestion group: a suggested organizer or a suggested event.
 */
data class FollowSuggestionsResult(
    @SerializedName("organizer")
    val organizer: DestinationProfile? = null,
    @SerializedName("event")
    val event: DestinationEvent? = null
)
