/*
 * Stateless singleton function returning ListingAgendaViewFull, the same effect that
 * ListingAgendaViewFullEffect returns.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private data object ListingAgendaViewFullAltEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.ListingAgendaViewFull
}
