package com.callevik.legacy.models.destination

/**
 * The organizers and events of every follow-suggestion group, flattened into one list each.
 */
data class Suggestions(
    val organizers: List<DestinationProfile>?,
    val events: List<DestinationEvent>?
)
