package com.callevik.android.features.eventdetail.domain.model

class MoreLikeThisEvents(
    val eventId: String,
    val events: List<MoreLikeThisEvent>,
    val nextPage: Map<String, String>,
) {
    /**
     * The same page with its events replaced (e.g. once their friends' attendance is known);
     * null entries are dropped.
     */
    fun updateEvents(events: List<MoreLikeThisEvent?>): MoreLikeThisEvents =
        MoreLikeThisEvents(eventId, events.filterNotNull(), nextPage)

    /** The same page with the event of this id saved (liked) or not. */
    fun updateLikeStatus(id: String, status: Boolean): MoreLikeThisEvents =
        updateEvents(events.map { if (it.id == id) it.copy(isSaved = status) else it })

    /** The same page without the ad of this id (the person hid it). */
    fun removeAdsStatus(id: String): MoreLikeThisEvents =
        updateEvents(events.filterNot { it.id == id && it.adsMetadata != null })
}
