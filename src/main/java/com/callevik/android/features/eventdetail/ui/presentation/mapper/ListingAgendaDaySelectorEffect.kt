/*
 * Stateless singleton function returning ListingAgendaDaySelector, the same effect that
 * ListingAgendaDaySelectorAltEffect returns.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private data object ListingAgendaDaySelectorEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.ListingAgendaDaySelector
}
