package com.callevik.android.ui.cards.models

/**
 * Callbacks fired from an event card's overflow menu: opening the menu, and marking the event as
 * not interesting.
 */
interface EventCardOverflowListener {
    fun onOverflowMenuClick()

    fun onDislikeEventClick(event: EventCardModel)
}
