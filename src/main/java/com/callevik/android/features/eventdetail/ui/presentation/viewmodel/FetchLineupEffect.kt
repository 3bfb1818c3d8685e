/*
 * Returns the FetchLineup effect value each time it is invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

private object FetchLineupEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.FetchLineup
}
