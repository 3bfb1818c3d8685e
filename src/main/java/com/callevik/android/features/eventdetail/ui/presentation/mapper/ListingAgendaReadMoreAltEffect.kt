/*
 * Stateless singleton function returning ListingAgendaReadMore, the same effect that
 * ListingAgendaReadMoreEffect returns.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private data object ListingAgendaReadMoreAltEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.ListingAgendaReadMore
}
