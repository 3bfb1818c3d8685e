/*
 * Captures an organizer and, when invoked, emits ListingVerifiedBadgeType carrying its badge type;
 * the organizer must be Organizer.Info or the cast throws ClassCastException.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private class ListingVerifiedBadgeEffect(
    private val organizer: Organizer,
) : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.ListingVerifiedBadgeType(
        (organizer as Organizer.Info).badgeType,
    )
}
