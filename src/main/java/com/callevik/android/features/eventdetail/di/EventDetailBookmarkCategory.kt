/*
 * A closed hierarchy of bookmark categories: one for event listings and two organizer variants
 * that match the compact and panel layouts.
 */
package com.callevik.android.features.eventdetail.di

sealed class EventDetailBookmarkCategory {
    sealed class Event : EventDetailBookmarkCategory() {
        data object Listing : Event()
    }

    sealed class Organizer : EventDetailBookmarkCategory() {
        data object ListingCompact : Organizer()
        data object ListingPanel : Organizer()
    }
}
