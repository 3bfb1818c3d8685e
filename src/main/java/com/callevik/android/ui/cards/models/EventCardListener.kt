package com.callevik.android.ui.cards.models

/**
 * Callbacks fired from an event card. Clicks pass only the id, label and carousel position, while
 * share and bookmark pass the whole card model.
 */
interface EventCardListener {
    /**
     * A user has tapped an event card
     * @param eventId - The event id of the tapped card
     * @param analyticsLabel - The label of the tapped card for tracking.
     * @param carouselIndex - The position of the event card if it falls under a carousel, null otherwise.
     */
    fun onEventClick(eventId: String, analyticsLabel: String?, carouselIndex: Int?)

    /**
     * A user has tapped the share icon for an event
     * @param event - The tapped event
     */
    fun onShareClick(event: EventCardModel)

    /**
     * A user has tapped the bookmark icon for an event
     * @param event - The tapped event
     * @param isBookmarked - the new bookmark status
     */
    fun onBookmarkClick(event: EventCardModel, isBookmarked: Boolean)
}
