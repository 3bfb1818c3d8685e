/*
 * Maps each organizer panel type to its bookmark category; because the when has no else branch, a
 * new panel type will not compile until it gets a mapping.
 */
package com.callevik.android.features.eventdetail.di

import com.callevik.android.features.organizer.OrganizerPanelType

fun OrganizerPanelType.toCategory(): EventDetailBookmarkCategory.Organizer {
    return when (this) {
        OrganizerPanelType.COMPACT -> EventDetailBookmarkCategory.Organizer.ListingCompact
        OrganizerPanelType.PANEL -> EventDetailBookmarkCategory.Organizer.ListingPanel
    }
}
