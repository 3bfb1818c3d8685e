@file:JvmName("EventSessionsKt")

package com.callevik.android.features.eventdetail.domain.model

// Drops sessions with an already seen url, then orders the rest by schedule
private fun List<EventSessions.Single>.coalesce(): List<EventSessions.Single> {
    // add() returns false for a url already present, so the first occurrence is kept.
    val seenIds = HashSet<String>()
    return this.mapNotNull { curr ->
        if (seenIds.add(curr.url)) curr else null
    }.sortedBy { it.schedule }
}
