/*
 * Stateless singleton function returning ListingAgendaViewFull, the same effect that
 * ListingAgendaViewFullAltEffect returns.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private data object ListingAgendaViewFullEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.ListingAgendaViewFull
}
