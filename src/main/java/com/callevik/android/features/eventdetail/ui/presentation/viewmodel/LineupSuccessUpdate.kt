/*
 * Turns a successful lineup fetch event into a function that adds its lineup to a
 * RebrandingDetailComponent.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

/** An update carrying a successfully fetched lineup. */
internal class LineupSuccessUpdate(
    private val lineup: EventDetailEvents.OnFetchLineupSuccess
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {

    /**
     * Only the event's lineup field is passed to plus.
     */
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent =
        state.plus(lineup.lineup)
}
